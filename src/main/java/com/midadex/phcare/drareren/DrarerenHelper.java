package com.midadex.phcare.drareren;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.midadex.phcare.model.DefaultSkinType;
import com.midadex.phcare.model.Skin;

import java.util.ArrayList;
import java.util.List;

public class DrarerenHelper {

    public static boolean include(String typeId) {
        for (DefaultSkinType type : DefaultSkinType.values()) {
            if (type.getDisplayName().equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    public static void getSkin(String hero, OnSkinCallback callback) {
        read(hero, null, false, callback);
    }

    public static void getAllSkin(String hero, OnSkinCallback callback) {
        read(hero, null, true, callback);
    }

    public static void getSkinType(String hero, String type, OnSkinCallback callback) {
        read(hero, type, false, callback);
    }

    // type null: keep the skins include accepts; all: keep every skin; otherwise typeId must equal type.
    private static void read(String hero, final String type, final boolean all, final OnSkinCallback callback) {
        FirebaseDatabase.getInstance().getReference("skins").child(hero).addListenerForSingleValueEvent(new ValueEventWrapper(dataSnapshot -> {
            List<Skin> skins = new ArrayList<>();
            for (DataSnapshot data : dataSnapshot.getChildren()) {
                Skin skin = data.getValue(Skin.class);
                if (all || (type == null ? include(skin.getTypeId()) : type.equals(skin.getTypeId()))) {
                    skins.add(skin);
                }
            }
            callback.onSkinCallback(skins);
        }));
    }

    public interface OnSkinCallback {
        void onSkinCallback(List<Skin> skinList);
    }
}
