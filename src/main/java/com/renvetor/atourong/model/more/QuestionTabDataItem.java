/*
 * Holds a pair of strings bound by Jackson to the keys "a" and "q"; unlike its neighbours it does
 * not extend BaseData, and its fields are public as well as exposed through getters.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionTabDataItem {
	public String a;
	public String q;
	
	public QuestionTabDataItem() {
	}
	public QuestionTabDataItem(String s) {
	}
	
	public String getA() {
		return a;
	}
	public String getQ() {
		return q;
	}
	
	@JsonProperty("a")
	public void setA(String a) {
		this.a = a;
	}
	@JsonProperty("q")
	public void setQ(String q) {
		this.q = q;
	}
}
