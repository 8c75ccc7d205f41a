/*
 * Dispatches a command message to the handler found in the "commandQueueHandlers" application
 * bean, a map keyed by the message's lower-cased command type plus "CommandQueueHandler". The
 * one-argument handle fetches that map on every call and passes it to the two-argument overload,
 * which does the lookup and calls send. A null message, null command type or missing handler is
 * only logged, while an exception from send is wrapped in BaseException.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandHandlerUtil {
	
	private static Logger logger = LoggerFactory.getLogger(CommandHandlerUtil.class);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String, ICommandQueueHandler<Message<?>>> getCommandQueueHandlers(){
		return (Map<String, ICommandQueueHandler<Message<?>>>) AppUtil.getBean("commandQueueHandlers");
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<ICommandQueueHandler<Message<?>>> getHanlerList(){
		return (List<ICommandQueueHandler<Message<?>>>) AppUtil.getBean("commandHandlerList");
	}
	
	/**
	 * 消息处理
	 * @param message
	 */
	public static void handle(Message<?> message){
		handle(message, getCommandQueueHandlers());
	}

	/**
	 * 消息处理
	 * @param message
	 * @param commandQueueHandlers
	 */
	public static void handle(Message<?> message, Map<String, ICommandQueueHandler<Message<?>>> commandQueueHandlers){
		// Returning here means the handler map is never touched for an untyped message.
		if(message == null || null == message.getCommandType()){
			logger.warn("message or handler type is null.");
			return;
		}
		
		// 是否存在相关的队列处理器，若存在则处理
		String handlerKey = message.getCommandType().toLowerCase() + "CommandQueueHandler";
		ICommandQueueHandler<Message<?>> commandQueueHandler = commandQueueHandlers.get(handlerKey);
		if(null != commandQueueHandler){
			logger.debug("Message handler of {} for {}.", commandQueueHandler.getCommandType(), message);
			try {
				commandQueueHandler.send(message);
			} catch (Exception e) {
				// Wrapping rethrows a handler's checked or unchecked failure as BaseException, so
				// callers must not expect to catch the original exception type directly.
				throw new BaseException(e);
			}
		}else{
			logger.warn("the handler type of {} is null.", message.getCommandType());
		}
	}
}
