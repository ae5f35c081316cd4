/*
 * Lists the entries of the Firebase "data" node that belong to one category, given by the "type"
 * string extra, and closes itself when that extra is missing. _getData picks how to fetch. For
 * "Original" it reads the whole node and filters each entry on the client; for any other category
 * it asks the server for the children whose typeId matches. Each fetched map becomes a row of
 * SkinSetAdapter, which makes one more read under "skins/heroId/skinId" to fill in the row's name
 * and portrait. Tapping a row opens ViewActivity with that entry's heroId as the "id" extra.
 */
package com.midadex.phcare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.midadex.phcare.drareren.DrarerenHelper;
import com.midadex.phcare.drareren.DrarerenUtil;
import com.midadex.phcare.drareren.ValueEventWrapper;
import com.midadex.phcare.model.Skin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewListActivity extends AppCompatActivity {
	
	private FloatingActionButton _fab;
	private AppBarLayout app_bar;
	private SkinSetAdapter skinAdapter;
	private RecyclerView skinSet;
	private MaterialToolbar toolbar;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	/**
	 * Empty until initializeLogic copies the "type" extra into it. After that it decides the query
	 * in _getData and forms the toolbar title.
	 */
	private String SKIN_TYPE = "";
	/**
	 * Each read result replaces this with a new list, and that same list is handed to a new
	 * adapter, so the screen shows the entries of one read only.
	 */
	private ArrayList<HashMap<String, Object>> listData = new ArrayList<>();
	private List<Skin> skinList = new ArrayList<>();
	private DatabaseReference data = _firebase.getReference("data");
	private ChildEventListener _data_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.view_list);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		// Only on API 19 and 20 is the status bar made translucent through a window flag. From API
		// 21 the flag is cleared again and the bar is painted transparent instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			DrarerenUtil.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw under the status
			// bar on API 19 and up.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			DrarerenUtil.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		_fab = findViewById(R.id._fab);
		app_bar = findViewById(R.id.app_bar);
		skinSet = findViewById(R.id.skinSet);
		toolbar = findViewById(R.id.toolbar);
		
		// Every callback is empty, so while this listener is attached, child changes under "data"
		// have no effect on the screen.
		_data_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		data.addChildEventListener(_data_child_listener);
	}
	
	private void initializeLogic() {
		// Detaches the listener added in initialize before any read, so the list is filled only by
		// the single-value reads in _getData.
		data.removeEventListener(_data_child_listener);
		// Without a "type" extra the screen finishes at once, so _getData never runs with an empty
		// SKIN_TYPE.
		if (getIntent().hasExtra("type")) {
			SKIN_TYPE = getIntent().getStringExtra("type");
			// For example, a "type" of "A" gives the title "Category: A".
			toolbar.setTitle("Category: " + SKIN_TYPE);
			_getData();
		}else{
			finish();
		}
	}
	
	
	public void _getData() {
		listData.clear();
		
		// "Original" reads the whole "data" node and filters on the client. An entry is kept when
		// DrarerenHelper.include accepts its typeId and that typeId is not "Default". Every
		// other type is filtered on the server by exact typeId match.
		if(SKIN_TYPE.equals("Original")){
			data.addListenerForSingleValueEvent(new ValueEventWrapper((snapshot) -> {
				// A fresh list for each result, so a second read never appends to the entries of
				// an earlier one.
				listData = new ArrayList<>();
				try{
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : snapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						// A child with no typeId reads as "null", which include rejects, so it is
						// skipped and the loop goes on.
						if(_include(String.valueOf(_map.get("typeId"))) && ! _map.get("typeId").toString().equals("Default")){
							listData.add(_map);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				// The adapter is set after the catch, so when one child fails to read, the entries
				// kept before it are still shown.
				skinSet.setAdapter(new SkinSetAdapter(listData));
			}));
		}else{
			// orderByChild plus equalTo makes the server return only the children whose typeId
			// string equals SKIN_TYPE exactly.
			data.orderByChild("typeId").equalTo(SKIN_TYPE)
			.addListenerForSingleValueEvent(new ValueEventListener(){
				@Override
				public void onDataChange(DataSnapshot snapshot) {
					listData = new ArrayList<>();
					try{
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : snapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							listData.add(_map);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					skinSet.setAdapter(new SkinSetAdapter(listData));
				}
				// A cancelled read sets no adapter, so the list keeps whatever it showed before.
				@Override
				public void onCancelled(DatabaseError error) {
					
				}
			});
			
		}
	}
	
	
	/**
	 * The URL passes through DrarerenUtil.extendHttps before loading, and the preload drawable
	 * shows until the image arrives. Using the application context ties the load to the app rather
	 * than to this activity.
	 */
	public void _imageFromUrl(final String _url, final ImageView _imageview) {
		Glide.with(getApplicationContext()).load(DrarerenUtil.extendHttps(_url)).placeholder(R.drawable.preload).into(_imageview);
	}
	
	
	public boolean _include(final String _typeId) {
		return DrarerenHelper.include(_typeId);
	}
	
	
	/**
	 * Both null and "" give false. A string of spaces such as " " gives true, since only the
	 * length is checked.
	 */
	public boolean _notEmpty(final String _text) {
		return (_text!= null && ! _text.isEmpty());
	}
	
	
	/**
	 * Binds one row per map in the list it was built with. It keeps a reference to that list, not
	 * a copy.
	 */
	public class SkinSetAdapter extends RecyclerView.Adapter<SkinSetAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public SkinSetAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _itemType) {
			// The row is inflated with no parent, so the layout's own root params are dropped. The
			// next two lines give each row full width and the height of its content.
			View _v = getLayoutInflater().inflate(R.layout.skin_list, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout con = _view.findViewById(R.id.con);
			final MaterialCardView view = _view.findViewById(R.id.card);
			final Button button = _view.findViewById(R.id.inject);
			final RelativeLayout relative = _view.findViewById(R.id.relative);
			final ImageView portrait = _view.findViewById(R.id.portrait);
			final LinearLayout foreground = _view.findViewById(R.id.foreground);
			final TextView name = _view.findViewById(R.id.name);
			// The button's state is set on every bind, so a recycled row never keeps the look it
			// had in a previous use.
			button.setVisibility(View.VISIBLE);
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_slant));
			button.setText("View");
			
			// Built from the entry's heroId and skinId. For example, heroId 12 and skinId 3 give
			// "12/3" and a read of "skins/12/3". Each entry needs heroId, skinId and typeId,
			// because toString on a missing key throws.
			String skinPath = _data.get(_position).get("heroId").toString().concat("/".concat(_data.get(_position).get("skinId").toString()));
			String id = _data.get(_position).get("typeId").toString();
			
			// One read is made per bind. The name and portrait are filled in when the read
			// returns, not during the bind itself, and only if the row still shows this entry.
			_view.setTag(skinPath);
			_firebase.getReference("skins/".concat(skinPath)).addListenerForSingleValueEvent(new ValueEventWrapper((snapshot) -> {
				if (!skinPath.equals(_view.getTag())) return;
				// Each pass reads the whole snapshot as a Skin, not the child. A skin node with
				// three children therefore sets the same name and portrait three times, and one
				// with no children leaves the row's name and portrait as they were.
				for (DataSnapshot _data : snapshot.getChildren()) {
					if(snapshot.exists()){
						Skin skin = snapshot.getValue(Skin.class);
						name.setText(skin.getName());
						_imageFromUrl(skin.getPortrait(), portrait);
					}
				}
			}));
			
			
			// Uses the position captured at bind time to pick the heroId sent as the "id" extra.
			con.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), ViewActivity.class);
					intent.putExtra("id", _data.get(_position).get("heroId").toString());
					startActivity(intent);
				}
			});
			
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Tapping the button runs the row's own click, so both open the same
					// ViewActivity.
					con.performClick();
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
