package com.ibm.cio.be.daimler.readyTo.theft.model.v2;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class ProgressLog {

	private String subject;
	/**
	 * Stored boxed, but an unset entry reads and serializes as 0. Because the setter takes an int,
	 * a stored value is never null.
	 */
	private Integer entry;
	private String timestamp;
	/**
	 * The JSON name is "msgID" with a capital ID, unlike "theftId" in the response.
	 */
	private String msgID;
	private String text;
	/**
	 * Starts as FALSE and is only ever set from a primitive, so the unboxing in isVisibleToUser
	 * never meets null. An absent visibleToUser field stays false.
	 */
	private Boolean visibleToUser = Boolean.FALSE;

	/**
	 * Unknown properties are collected here and written back at top level. A repeated name keeps
	 * its last value.
	 */
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<>();

	public ProgressLog() {
	}

	/**
	 * @return the subject
	 */
	@JsonProperty("subject")
	public String getSubject() {
		return subject == null ? "" : subject;
	}

	/**
	 * @param subject the subject to set
	 */
	@JsonProperty("subject")
	public void setSubject(final String subject) {
		this.subject = subject;
	}

	/**
	 * @return the entry
	 */
	@JsonProperty("entry")
	public int getEntry() {
		return entry == null ? 0 : entry;
	}

	/**
	 * @param entry the entry to set
	 */
	@JsonProperty("entry")
	public void setEntry(final int entry) {
		this.entry = entry;
	}

	/**
	 * @return the timestamp
	 */
	@JsonProperty("timestamp")
	public String getTimestamp() {
		return timestamp == null ? "" : timestamp;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	@JsonProperty("timestamp")
	public void setTimestamp(final String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the msgID
	 */
	@JsonProperty("msgID")
	public String getMsgID() {
		return msgID == null ? "" : msgID;
	}

	/**
	 * @param msgID the msgID to set
	 */
	@JsonProperty("msgID")
	public void setMsgID(final String msgID) {
		this.msgID = msgID;
	}

	/**
	 * @return the text
	 */
	@JsonProperty("text")
	public String getText() {
		return text == null ? "" : text;
	}

	/**
	 * @param text the text to set
	 */
	@JsonProperty("text")
	public void setText(final String text) {
		this.text = text;
	}

	/**
	 * @return the visibleToUser
	 */
	@JsonProperty("visibleToUser")
	public boolean isVisibleToUser() {
		return this.visibleToUser;
	}

	/**
	 * @param visibleToUser the visibleToUser to set
	 */
	@JsonProperty("visibleToUser")
	public void setVisibleToUser(boolean visibleToUser) {
		this.visibleToUser = visibleToUser;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
