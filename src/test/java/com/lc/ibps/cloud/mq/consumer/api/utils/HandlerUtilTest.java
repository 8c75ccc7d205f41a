/*
 * Tests the command and message routing utilities against a context that holds one Mail and one
 * Sms handler. Each handler records the last message it accepted and can be set to throw. The
 * tests check which message reached a handler and how failures surface: a checked exception from a
 * command handler is expected wrapped in BaseException, and a runtime exception from a message
 * handler is expected unchanged.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import static org.junit.Assert.*;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.cloud.mq.consumer.api.config.QueueHandlerConfig;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class HandlerUtilTest {

	/** Prints and keeps the last message, or throws failure. */
	public static class Mail implements ICommandQueueHandler<Message<?>> {
		Message<?> sent;
		Exception failure;
		public String getCommandType(){
			return "mail";
		}
		public void send(Message<?> message) throws Exception {
			if(failure != null) throw failure;
			System.out.println("mail got " + message.getCommandType());
			sent = message;
		}
	}

	/**
	 * Same as Mail but for message type sms; its failure must be unchecked because
	 * IMessageQueueHandler.send declares no exceptions.
	 */
	public static class Sms implements IMessageQueueHandler<Message<?>> {
		Message<?> sent;
		RuntimeException failure;
		public String getMessageType(){
			return "sms";
		}
		public void send(Message<?> message){
			if(failure != null) throw failure;
			System.out.println("sms got " + message.getMessageType());
			sent = message;
		}
	}

	private Mail mail = new Mail();
	private Sms sms = new Sms();
	private AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
	{
		// JUnit builds a new instance for each test, so every test gets fresh handlers and a fresh
		// context. The suppliers register these exact objects, which lets assertSame inspect their
		// sent fields, and refresh makes AppUtil store this newest context in its static field.
		context.register(QueueHandlerConfig.class);
		context.registerBean("mailCommandQueueHandler", Mail.class, () -> mail);
		context.registerBean("smsMessageQueueHandler", Sms.class, () -> sms);
		context.refresh();
	}

	/**
	 * Sets both types to the same value, possibly null, so one message can be routed as a command
	 * or as a message.
	 */
	static Message<?> message(String type){
		Message<?> message = new Message<>();
		message.setCommandType(type);
		message.setMessageType(type);
		return message;
	}

	@Test
	public void commandRoutedByWholeLowerCasedType(){
		Message<?> message = message("MAIL");
		CommandHandlerUtil.handle(message);
		assertSame(message, mail.sent);
		// An explicit map from bean name to handler is expected to route the same way; Mail in
		// mixed case still reaches the handler whose type is mail.
		CommandHandlerUtil.handle(message = message("Mail"), Map.of("mailCommandQueueHandler", mail));
		assertSame(message, mail.sent);
		// A null message, a null type and an unknown type are each expected to pass without error
		// or delivery, so sent still holds the Mail message.
		CommandHandlerUtil.handle(null);
		CommandHandlerUtil.handle(message(null));
		CommandHandlerUtil.handle(message("Fax"));
		assertSame(message, mail.sent);
	}

	@Test
	public void commandHandlersListed(){
		assertEquals(Map.of("mailCommandQueueHandler", mail), CommandHandlerUtil.getCommandQueueHandlers());
		assertEquals(List.of(mail), CommandHandlerUtil.getHanlerList());
	}

	@Test
	public void commandFailureWrapped(){
		mail.failure = new Exception();
		assertSame(mail.failure, assertThrows(BaseException.class, () -> CommandHandlerUtil.handle(message("Mail"))).getCause());
	}

	@Test
	public void messageRoutedByWholeLowerCasedType(){
		Message<?> message = message("SMS");
		MessageHandlerUtil.handle(message);
		assertSame(message, sms.sent);
		MessageHandlerUtil.handle(message = message("Sms"), Map.of("smsMessageQueueHandler", sms));
		assertSame(message, sms.sent);
		MessageHandlerUtil.handle(null);
		MessageHandlerUtil.handle(message(null));
		MessageHandlerUtil.handle(message("Fax"));
		assertSame(message, sms.sent);
	}

	@Test
	public void messageHandlersListed(){
		assertEquals(Map.of("smsMessageQueueHandler", sms), MessageHandlerUtil.getMessageQueueHandlers());
		assertEquals(List.of(sms), MessageHandlerUtil.getHanlerList());
	}

	@Test
	public void messageFailureUnwrapped(){
		sms.failure = new IllegalStateException();
		assertSame(sms.failure, assertThrows(IllegalStateException.class, () -> MessageHandlerUtil.handle(message("Sms"))));
	}
}
