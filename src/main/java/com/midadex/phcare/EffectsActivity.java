package com.midadex.phcare;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EffectsActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		if (_savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new BattleFXFragmentActivity()).commit();
		}
	}
}
