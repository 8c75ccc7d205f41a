/*
 * Publishes the AppUtil bean, which keeps the context in a static field once Spring hands it over.
 * Also publishes, for command and for message handlers, a map of every such bean keyed by bean
 * name and a list of that map's values.
 */
package com.lc.ibps.cloud.mq.consumer.api.config;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageQueueHandler;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers AppUtil and the queue handlers by bean name.
 */
@Configuration
public class QueueHandlerConfig {

	@Bean
	public AppUtil appUtil(){
		return new AppUtil();
	}

	@Bean
	public Map<String, ICommandQueueHandler> commandQueueHandlers(ListableBeanFactory beanFactory){
		return beanFactory.getBeansOfType(ICommandQueueHandler.class);
	}

	@Bean
	public List<ICommandQueueHandler> commandHandlerList(ListableBeanFactory beanFactory){
		// The call to the bean method goes through the configuration proxy, so this copies the
		// registered map bean; List.copyOf gives an unmodifiable list in the map's iteration
		// order.
		return List.copyOf(commandQueueHandlers(beanFactory).values());
	}

	@Bean
	public Map<String, IMessageQueueHandler> messageQueueHandlers(ListableBeanFactory beanFactory){
		return beanFactory.getBeansOfType(IMessageQueueHandler.class);
	}

	@Bean
	public List<IMessageQueueHandler> messageHandlerList(ListableBeanFactory beanFactory){
		return List.copyOf(messageQueueHandlers(beanFactory).values());
	}
}
