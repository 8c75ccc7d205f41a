/*
 * Dispatches a message to the handler found in the "messageQueueHandlers" application bean, a map
 * keyed by the lower-cased message type plus "MessageQueueHandler". The one-argument handle looks
 * the map up afresh each call and delegates to the two-argument overload. A null message, null
 * type or missing handler is logged as a warning and ignored, and anything thrown by send
 * propagates unwrapped.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageHandlerUtil {

	private static Logger logger = LoggerFactory.getLogger(MessageHandlerUtil.class);
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String, IMessageQueueHandler<Message<?>>> getMessageQueueHandlers(){
		return (Map<String, IMessageQueueHandler<Message<?>>>) AppUtil.getBean("messageQueueHandlers");
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<IMessageQueueHandler<Message<?>>>  getHanlerList(){
		return (List<IMessageQueueHandler<Message<?>>>) AppUtil.getBean("messageHandlerList");
	}
	
	/**
	 * 消息处理
	 * @param message
	 */
	public static void handle(Message<?> message){
		// The bean lookup runs on every call, so a caller handling many messages can fetch the map
		// once and use the overload instead.
		handle(message, getMessageQueueHandlers());
	}

	/**
	 * 消息处理
	 * @param message
	 * @param messageQueueHandlers
	 */
	public static void handle(Message<?> message, Map<String, IMessageQueueHandler<Message<?>>> messageQueueHandlers){
		if(message == null || null == message.getMessageType()){
			logger.warn("message or handler type is null.");
			return;
		}
		
		// 是否存在相关的队列处理器，若存在则处理
		String handlerKey = message.getMessageType().toLowerCase() + "MessageQueueHandler";
		IMessageQueueHandler<Message<?>> messageQueueHandler = messageQueueHandlers.get(handlerKey);
		if(null != messageQueueHandler){
			logger.debug("Message handler of {} for {}.", messageQueueHandler.getMessageType(), message);
			messageQueueHandler.send(message);
		}else{
			logger.warn("the handler type of {} is null.", message.getMessageType());
		}
	}
}
