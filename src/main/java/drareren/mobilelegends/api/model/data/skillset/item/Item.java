// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.skillset.item;

import com.google.gson.annotations.SerializedName;

public class Item {
	private ItemIcon main;
	private ItemIcon secondary;
	@SerializedName("first_spell")
	private ItemIcon firstSpell;
	@SerializedName("second_spell")
	private ItemIcon secondSpell;
	@SerializedName("item_tips")
	private String itemTips;

	public ItemIcon getMain() {
		return main;
	}

	public ItemIcon getSecondary() {
		return secondary;
	}

	public ItemIcon getFirstSpell() {
		return firstSpell;
	}

	public ItemIcon getSecondSpell() {
		return secondSpell;
	}

	public String getItemTips() {
		return itemTips;
	}
}
