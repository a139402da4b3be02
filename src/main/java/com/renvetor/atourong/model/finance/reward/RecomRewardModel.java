/*
 * Gathers a reward's id, name, type, rate and amount with nested objects read from the no_use,
 * hongbao, jiaxi, manjian_ticket and reward_count keys, all filled by Jackson from one JSON
 * object. Several JSON keys differ from the field names, so the @JsonProperty values on the
 * setters, not the field names, must match the input. A nested object missing from the JSON stays
 * null, so callers check it before reading.
 */
package com.renvetor.atourong.model.finance.reward;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galrorel.finance.model.FinaceSmxxRecommendRewardCountData;
import com.galrorel.finance.model.JiaXiTicketModel;
import com.galrorel.finance.model.ManjianTicketModel;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization of an instance also needs every non-null nested
 * object to be Serializable; HongBaoModel and NoUseModel are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecomRewardModel implements Serializable {
	private String reward_id;
	private String reward_name;
	private String reward_type;
	private String total_rate;
	private NoUseModel noUseModel;
	private HongBaoModel hongbao;
	private JiaXiTicketModel jiaXiTicketModel;
	private ManjianTicketModel manjianTicket;
	private FinaceSmxxRecommendRewardCountData reward_count;

	/**
	 * Kept as a string like the other scalar fields; no conversion happens here.
	 */
	private String amount;

	public String getAmount() {
		return amount;
	}

	public HongBaoModel getHongbao() {
		return hongbao;
	}

	public JiaXiTicketModel getJiaXiTicketModel() {
		return jiaXiTicketModel;
	}

	public ManjianTicketModel getManjianTicket() {
		return manjianTicket;
	}

	public NoUseModel getNoUseModel() {
		return noUseModel;
	}

	public FinaceSmxxRecommendRewardCountData getReward_count() {
		return reward_count;
	}

	public String getReward_id() {
		return reward_id;
	}

	public String getReward_name() {
		return reward_name;
	}

	public String getReward_type() {
		return reward_type;
	}

	public String getTotal_rate() {
		return total_rate;
	}

	@JsonProperty("amount")
	public void setAmount(String amount) {
		this.amount = amount;
	}

	@JsonProperty("hongbao")
	public void setHongbao(HongBaoModel hongbao) {
		this.hongbao = hongbao;
	}

	@JsonProperty("jiaxi")
	public void setJiaXiTicketModel(JiaXiTicketModel jiaXiTicketModel) {
		this.jiaXiTicketModel = jiaXiTicketModel;
	}

	@JsonProperty("manjian_ticket")
	public void setManjianTicket(ManjianTicketModel manjianTicket) {
		this.manjianTicket = manjianTicket;
	}

	@JsonProperty("no_use")
	public void setNoUseModel(NoUseModel noUseModel) {
		this.noUseModel = noUseModel;
	}

	/**
	 * The same reward_count key also appears at the top level of RewardInfoData, which holds this
	 * object under recommand_reward.
	 */
	@JsonProperty("reward_count")
	public void setReward_count(FinaceSmxxRecommendRewardCountData reward_count) {
		this.reward_count = reward_count;
	}

	@JsonProperty("reward_id")
	public void setReward_id(String reward_id) {
		this.reward_id = reward_id;
	}

	@JsonProperty("reward_name")
	public void setReward_name(String reward_name) {
		this.reward_name = reward_name;
	}

	@JsonProperty("reward_type")
	public void setReward_type(String reward_type) {
		this.reward_type = reward_type;
	}

	@JsonProperty("total_rate")
	public void setTotal_rate(String total_rate) {
		this.total_rate = total_rate;
	}

}
