package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Gets beans by name from the Spring context that registers it.
 */
public class AppUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext){
		context = applicationContext;
	}

	public static Object getBean(String name){
		return context.getBean(name);
	}
}
