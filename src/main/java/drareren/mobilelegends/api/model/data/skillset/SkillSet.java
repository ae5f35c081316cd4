// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.skillset;

import drareren.mobilelegends.api.model.data.skillset.item.Item;
import drareren.mobilelegends.api.model.data.skillset.skill.Skill;

import java.util.ArrayList;

public class SkillSet {
	private ArrayList<Skill> skill;
	private Item item;

	public ArrayList<Skill> getSkill() {
		return skill;
	}

	public Item getItem() {
		return item;
	}
}
