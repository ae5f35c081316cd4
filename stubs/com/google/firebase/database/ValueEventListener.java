// Stand-in for the Firebase SDK's ValueEventListener (the SDK is not served here); the stand-in never calls onCancelled.
package com.google.firebase.database;

public interface ValueEventListener {
	void onDataChange(DataSnapshot snapshot);
	void onCancelled(DatabaseError error);
}
