/*
 * Starts a context with the queue configuration and two handler classes, then prints the bean
 * names and list size for each handler kind. For each command-line argument it builds a message
 * with both types set to that argument and passes it to the command and message routing utilities.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.cloud.mq.consumer.api.config.QueueHandlerConfig;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Routes each argument, as both types, to the tests' printing handlers.
 */
public class Example {

	public static void main(String[] args){
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.register(QueueHandlerConfig.class);
		context.registerBean("mailCommandQueueHandler", HandlerUtilTest.Mail.class);
		context.registerBean("smsMessageQueueHandler", HandlerUtilTest.Sms.class);
		// Refresh builds the handler beans through their no-argument constructors, so their
		// failure fields stay null and send never throws here.
		context.refresh();
		System.out.println(CommandHandlerUtil.getCommandQueueHandlers().keySet() + " " + CommandHandlerUtil.getHanlerList().size());
		System.out.println(MessageHandlerUtil.getMessageQueueHandlers().keySet() + " " + MessageHandlerUtil.getHanlerList().size());
		for(String type : args){
			CommandHandlerUtil.handle(HandlerUtilTest.message(type));
			MessageHandlerUtil.handle(HandlerUtilTest.message(type));
		}
		context.close();
	}
}
