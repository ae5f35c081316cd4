package com.midadex.phcare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.midadex.phcare.drareren.DownloadManager;
import com.midadex.phcare.drareren.DrarerenUtil;
import com.midadex.phcare.lib.dialog.DrarerenDialog;

public class InheroActivity extends AppCompatActivity {
	
	private ImageView image;
	private TextView hero_name;
	private TextView skin_name;
	private Button inject;
	
	private DownloadManager downloadManager;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.inhero);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		image = findViewById(R.id.image);
		hero_name = findViewById(R.id.hero_name);
		skin_name = findViewById(R.id.skin_name);
		inject = findViewById(R.id.inject);
		downloadManager = new DownloadManager(this);
		
		inject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (_hasStoragePermission()) {
					if (_isDownloadManagerComplete()) {
						downloadManager.setScriptLink(getIntent().getStringExtra("script"));
						downloadManager.show();
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		hero_name.setText(getIntent().getStringExtra("name"));
		skin_name.setText(getIntent().getStringExtra("skin"));
		Glide.with(getApplicationContext()).load(getIntent().getStringExtra("image")).placeholder(R.drawable.load).into(image);
	}
	
	public boolean _isDownloadManagerComplete() {
		if (downloadManager.isDownloading()) {
			SketchwareUtil.showMessage(getApplicationContext(), "Please wait the file is downloading");
			return false;
		} else if (downloadManager.isExtracting()) {
			SketchwareUtil.showMessage(getApplicationContext(), "Please wait extracting files");
			return false;
		}
		return true;
	}
	
	public boolean _hasStoragePermission() {
		if (DrarerenUtil.isPermissionGranted(this)) {
			if (DrarerenUtil.isHigherSdk()) {
				if (DrarerenUtil.hasPermissionFor(DrarerenUtil.getDefaultFolderDirectory())) {
					return true;
				} else {
					_showPermissionRequired();
				}
			} else {
				return true;
			}
		} else {
			_showPermissionRequired();
		}
		return false;
	}
	
	public void _showPermissionRequired() {
		DrarerenDialog dialog = new DrarerenDialog(this);
		dialog.setTitle("Warning");
		dialog.setMessage("Unable to download script, We've detected that you haven't grant any permission.");
		dialog.setIcon(R.drawable.app_icon);
		dialog.setOkayButton("Grant", view -> {
				startActivity(new Intent(this, PermissionActivity.class));
		});
		dialog.setCancelButton("Cancel", view -> dialog.dismiss());
		dialog.show();
	}
}
