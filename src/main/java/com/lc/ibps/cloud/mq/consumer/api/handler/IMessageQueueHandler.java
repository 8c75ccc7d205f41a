/*
 * Contract for handlers chosen by message type; send throws only unchecked exceptions.
 */
package com.lc.ibps.cloud.mq.consumer.api.handler;

public interface IMessageQueueHandler<T> {

	String getMessageType();

	void send(T message);
}
