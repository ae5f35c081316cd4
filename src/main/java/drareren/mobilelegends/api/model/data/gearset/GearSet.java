// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.gearset;

import com.google.gson.annotations.SerializedName;

import drareren.mobilelegends.api.model.data.gearset.outpack.OutPack;

import java.util.ArrayList;

public class GearSet {
	@SerializedName("out_pack")
	private ArrayList<OutPack> outPack;
	@SerializedName("out_pack_tips")
	private String outPackTips;

	public ArrayList<OutPack> getOutPack() {
		return outPack;
	}

	public String getOutPackTips() {
		return outPackTips;
	}
}
