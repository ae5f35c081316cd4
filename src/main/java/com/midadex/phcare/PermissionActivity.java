package com.midadex.phcare;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.midadex.phcare.drareren.DrarerenUtil;

public class PermissionActivity extends AppCompatActivity {
	
	private static final int REQUEST_STORAGE = 1;
	private static final int REQUEST_FOLDER = 2;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		if (DrarerenUtil.isPermissionGranted(this)) {
			_requestFolder();
		} else {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, @NonNull String[] _permissions, @NonNull int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		if (DrarerenUtil.isPermissionGranted(this)) {
			_requestFolder();
		} else {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		if (_requestCode == REQUEST_FOLDER && _resultCode == RESULT_OK && _data != null && _data.getData() != null) {
			getContentResolver().takePersistableUriPermission(_data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		finish();
	}
	
	public void _requestFolder() {
		String _folder = DrarerenUtil.getDefaultFolderDirectory();
		if (DrarerenUtil.isHigherSdk() && !DrarerenUtil.hasPermissionFor(_folder)) {
			Uri _tree = DrarerenUtil.getTreeUri(_folder);
			Intent _intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
			_intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUriUsingTree(_tree, DocumentsContract.getTreeDocumentId(_tree)));
			startActivityForResult(_intent, REQUEST_FOLDER);
		} else {
			finish();
		}
	}
}
