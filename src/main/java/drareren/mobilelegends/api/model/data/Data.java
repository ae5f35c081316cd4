// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data;

import drareren.mobilelegends.api.model.data.gearset.GearSet;
import drareren.mobilelegends.api.model.data.skillset.SkillSet;

public class Data {
	private SkillSet skill;
	private GearSet gear;
	// Whole numbers written as strings (0-100); ViewActivity parses them with Integer.parseInt.
	private String mag;
	private String phy;
	private String alive;
	private String diff;

	public SkillSet getSkill() {
		return skill;
	}

	public GearSet getGear() {
		return gear;
	}

	public String getMag() {
		return mag;
	}

	public String getPhy() {
		return phy;
	}

	public String getAlive() {
		return alive;
	}

	public String getDiff() {
		return diff;
	}
}
