/*
 * Carries two routing keys, a command type and a message type, each set separately and possibly
 * null; the tests set both to one value.
 */
package com.lc.ibps.cloud.mq.core.model;

public class Message<T> {

	private String commandType;
	private String messageType;

	public String getCommandType(){
		return commandType;
	}

	public void setCommandType(String commandType){
		this.commandType = commandType;
	}

	public String getMessageType(){
		return messageType;
	}

	public void setMessageType(String messageType){
		this.messageType = messageType;
	}
}
