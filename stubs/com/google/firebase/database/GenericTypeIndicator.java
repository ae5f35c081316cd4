// Stand-in for the Firebase SDK's GenericTypeIndicator (the SDK is not served here): a marker type;
// DataSnapshot.getValue(GenericTypeIndicator) hands back the raw value (maps with Longs kept).
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
