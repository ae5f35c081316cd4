package com.midadex.phcare.drareren;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ValueEventWrapper implements ValueEventListener {

    private final OnDataChange onDataChange;

    public ValueEventWrapper(OnDataChange onDataChange) {
        this.onDataChange = onDataChange;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        onDataChange.onDataChange(dataSnapshot);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public interface OnDataChange {
        void onDataChange(DataSnapshot dataSnapshot);
    }
}
