/*
 * Holds invite texts parsed by Jackson: two strings, each with a "_red" counterpart, and an array
 * of rule strings. Each setter binds the key spelled like its field, and undeclared keys are
 * ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteTextData extends BaseData {

	private String mode1;
	private String mode1_red;
	private String mode2;
	private String mode2_red;
	/**
	 * Filled from a JSON array under "red_rules"; the getter returns the stored array itself, so
	 * changes made to it show up on later reads.
	 */
	private String[] red_rules;

	public InviteTextData() {
	}

	public InviteTextData(String s) {
	}

	public String getMode1() {
		return mode1;
	}

	public String getMode1_red() {
		return mode1_red;
	}

	public String getMode2() {
		return mode2;
	}

	public String getMode2_red() {
		return mode2_red;
	}

	public String[] getRed_rules() {
		return red_rules;
	}

	@JsonProperty("mode1")
	public void setMode1(String mode1) {
		this.mode1 = mode1;
	}

	@JsonProperty("mode1_red")
	public void setMode1_red(String mode1_red) {
		this.mode1_red = mode1_red;
	}

	@JsonProperty("mode2")
	public void setMode2(String mode2) {
		this.mode2 = mode2;
	}

	@JsonProperty("mode2_red")
	public void setMode2_red(String mode2_red) {
		this.mode2_red = mode2_red;
	}

	@JsonProperty("red_rules")
	public void setRed_rules(String[] red_rules) {
		this.red_rules = red_rules;
	}

}
