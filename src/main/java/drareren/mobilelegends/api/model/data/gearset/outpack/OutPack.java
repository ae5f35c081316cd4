// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.gearset.outpack;

public class OutPack {
	private Equip equip;

	public Equip getEquip() {
		return equip;
	}
}
