/*
 * Contract for handlers chosen by command type; send may throw checked exceptions.
 */
package com.lc.ibps.cloud.mq.consumer.api.handler;

public interface ICommandQueueHandler<T> {

	String getCommandType();

	void send(T message) throws Exception;
}
