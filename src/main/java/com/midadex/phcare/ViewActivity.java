/*
 * Shows the detail screen for one hero, keyed by the "id" intent extra. A database value listener
 * fills the name, role, icon and view count. DrarerenHelper callbacks fill two skin carousels, and
 * their page callbacks store the selected skin's link for the download buttons. A RequestNetwork
 * "details" response is parsed with Gson into the stat bars and the skill, gear and item lists,
 * each shown by a RecyclerView adapter. onCreate must run initialize before initializeLogic,
 * because the logic uses the views and listeners that initialize assigns. The downloadManager's
 * downloading or extracting state decides whether back navigation or a new download may proceed.
 */
package com.midadex.phcare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.midadex.phcare.adapter.MoreDetailsAdapter;
import com.midadex.phcare.adapter.SkinPagerAdapter;
import com.midadex.phcare.drareren.DownloadManager;
import com.midadex.phcare.drareren.DrarerenHelper;
import com.midadex.phcare.drareren.DrarerenUtil;
import com.midadex.phcare.lib.dialog.DrarerenDialog;
import com.midadex.phcare.model.CustomSkinType;
import com.midadex.phcare.model.Hero;
import com.midadex.phcare.model.Skin;

import de.hdodenhof.circleimageview.CircleImageView;

import drareren.mobilelegends.api.model.MLDetailsResponse;
import drareren.mobilelegends.api.model.data.Data;
import drareren.mobilelegends.api.model.data.gearset.outpack.Equip;
import drareren.mobilelegends.api.model.data.gearset.outpack.OutPack;
import drareren.mobilelegends.api.model.data.skillset.item.Item;
import drareren.mobilelegends.api.model.data.skillset.skill.Skill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Holds its view references and list state in fields, so that asynchronous callbacks can update
 * the screen after onCreate has returned.
 */
public class ViewActivity extends AppCompatActivity {
	
	private FloatingActionButton _fab;
	
	private ImageView coverContent;
	private NestedScrollView nsv;
	private LinearLayout container;
	private RelativeLayout linear1;
	private LinearLayout linear3;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear14;
	private LinearLayout linear18;
	private LinearLayout viewer;
	private LinearLayout avatar_name_holder;
	private LinearLayout linear2;
	private RecyclerView durabilityView;
	private CircleImageView icon;
	private LinearLayout name_container;
	private LinearLayout divider;
	private TextView name;
	private LinearLayout linear17;
	private TextView role;
	private TextView views;
	private LinearLayout linear6;
	private MaterialCardView latest_card;
	private MaterialCardView more_skin_card;
	private LinearLayout latest_holder;
	private RelativeLayout latest_top_holder;
	private LinearLayout linear4;
	private TextView skins_title;
	private LinearLayout latest_indicatoe;
	private RelativeLayout latest_body_holder;
	private ViewPager2 mViewPager;
	private LinearLayout indicator180;
	private Button inject;
	private LinearLayout more_skin_holder;
	private RelativeLayout more_skin_title_holder;
	private LinearLayout more_skin_body_holder;
	private ImageView imageview1;
	private Spinner more_skin_selector;
	private LinearLayout more_skin_indicator;
	private RelativeLayout more_skin_view_holder;
	private ViewPager2 more_skin_pager;
	private LinearLayout more_skin_divider;
	private Button more_skin_inject;
	private LinearLayout linear7;
	private RelativeLayout linear8;
	private RecyclerView skillSet;
	private TextView textview1;
	private LinearLayout linear9;
	private RelativeLayout linear12;
	private RecyclerView gearSet;
	private TextView gear_outpack_tips;
	private TextView textview2;
	private LinearLayout linear13;
	private RelativeLayout linear15;
	private RecyclerView itemSet;
	private TextView item_tips;
	private TextView textview4;
	private LinearLayout linear16;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private RequestNetwork requestNetwork;
	private SharedPreferences prefs;

	/**
	 * Set from the intent in initializeLogic. The spinner listener reads it to load skins, and
	 * onDestroy reads it to detach the listener from the same hero node.
	 */
	private String
		HERO_KEY = "";

	private HashMap<String, Object>
		moreDetailsMap = new HashMap<>();

	/**
	 * Replaced by the list that the _getSkin callback delivers. The mViewPager page callback
	 * indexes it by the selected position.
	 */
	private List<Skin> originSkinList = new ArrayList<>();

	private DownloadManager downloadManager;

	private MoreDetailsAdapter moreDetailsAdapter;

	/**
	 * Passed as each stat so the four bars show zero until the API answers. It must stay parseable
	 * by Integer.parseInt in _getDataMoreDetails.
	 */
	private String
		INTEGER_ZERO = "0";

	private HashMap<String, Object>
		itemsMap = new HashMap<>();
	
	/**
	 * Updated by the pager page callbacks. The inject buttons read these fields at click time, so
	 * a click downloads the skin on the page currently shown.
	 */
	private String SCRIPT_LINK = "";
	private String CUSTOM_SCRIPT_LINK = "";
	private String SKIN_KEY = "";
	private boolean testMode = false;
	private String placementId = "";
	private String unityGameID = "";

	/**
	 * Holds the skins of the type chosen in the spinner. _getMoreSkin clears it, then swaps in the
	 * callback's list.
	 */
	private List<Skin> skinList = new ArrayList<>();
	/**
	 * Backing list for moreDetailsAdapter. It is cleared and refilled in place, so the adapter
	 * created in initialize keeps seeing it.
	 */
	private ArrayList<HashMap<String, Object>> moreDetailsList = new ArrayList<>();
	private ArrayList<String> customTypeList = new ArrayList<>();
	/**
	 * Copy of the gear list from the last details response; the gear adapter is built on it.
	 */
	private ArrayList<OutPack> outpackList = new ArrayList<>();
	/**
	 * Rows for the item adapter, added four at a time by _getItemSet.
	 */
	private ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();
	
	private DatabaseReference heroesdata = _firebase.getReference("heroes");
	private ChildEventListener _heroesdata_child_listener;
	private DatabaseReference skinsdata = _firebase.getReference("skins");
	private ChildEventListener _skinsdata_child_listener;
	private ValueEventListener _heroesdata_value_listener;
	private RequestNetwork.RequestListener _requestNetwork_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.view);
		// Must come before initializeLogic, which uses the views, adapter and request listener
		// assigned here.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		// Created before any view lookup. It wraps moreDetailsList by reference, so later changes
		// to that list show after notifyDataSetChanged.
		moreDetailsAdapter = new MoreDetailsAdapter(moreDetailsList);

		coverContent = findViewById(R.id.image_content);
		// On API 19 and 20 only, the translucent status flag lets content reach under the status
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			DrarerenUtil.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
		}
		// From API 19 the layout extends under the system bars, so the cover image can run to the
		// top edge.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
			View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// From API 21 the translucent flag is cleared again and the bar colour is made transparent
		// instead, which gives the same edge-to-edge look.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			DrarerenUtil.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		// The completion callback is empty. Callers learn the download state through isDownloading
		// and isExtracting in _isDownloadManagerComplete.
		downloadManager = new DownloadManager(this).addOnCompleteListener(new DownloadManager.OnCompleteListener() {

				@Override
				public void onComplete() {

				}
			});

		downloadManager.setStickToEdge(true);
		_fab = findViewById(R.id._fab);
		nsv = findViewById(R.id.nsv);
		container = findViewById(R.id.container);
		linear1 = findViewById(R.id.linear1);
		linear3 = findViewById(R.id.linear3);
		linear10 = findViewById(R.id.linear10);
		linear11 = findViewById(R.id.linear11);
		linear14 = findViewById(R.id.linear14);
		linear18 = findViewById(R.id.linear18);
		viewer = findViewById(R.id.viewer);
		avatar_name_holder = findViewById(R.id.avatar_name_holder);
		linear2 = findViewById(R.id.linear2);
		durabilityView = findViewById(R.id.durabilityView);
		icon = findViewById(R.id.icon);
		name_container = findViewById(R.id.name_container);
		divider = findViewById(R.id.divider);
		name = findViewById(R.id.name);
		linear17 = findViewById(R.id.linear17);
		role = findViewById(R.id.role);
		views = findViewById(R.id.views);
		linear6 = findViewById(R.id.linear6);
		latest_card = findViewById(R.id.latest_card);
		more_skin_card = findViewById(R.id.more_skin_card);
		latest_holder = findViewById(R.id.latest_holder);
		latest_top_holder = findViewById(R.id.latest_top_holder);
		linear4 = findViewById(R.id.linear4);
		skins_title = findViewById(R.id.skins_title);
		latest_indicatoe = findViewById(R.id.latest_indicatoe);
		latest_body_holder = findViewById(R.id.latest_body_holder);
		mViewPager = findViewById(R.id.mViewPager);
		indicator180 = findViewById(R.id.indicator180);
		inject = findViewById(R.id.inject);
		more_skin_holder = findViewById(R.id.more_skin_holder);
		more_skin_title_holder = findViewById(R.id.more_skin_title_holder);
		more_skin_body_holder = findViewById(R.id.more_skin_body_holder);
		imageview1 = findViewById(R.id.imageview1);
		more_skin_selector = findViewById(R.id.more_skin_selector);
		more_skin_indicator = findViewById(R.id.more_skin_indicator);
		more_skin_view_holder = findViewById(R.id.more_skin_view_holder);
		more_skin_pager = findViewById(R.id.more_skin_pager);
		more_skin_divider = findViewById(R.id.more_skin_divider);
		more_skin_inject = findViewById(R.id.more_skin_inject);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		skillSet = findViewById(R.id.skillSet);
		textview1 = findViewById(R.id.textview1);
		linear9 = findViewById(R.id.linear9);
		linear12 = findViewById(R.id.linear12);
		gearSet = findViewById(R.id.gearSet);
		gear_outpack_tips = findViewById(R.id.gear_outpack_tips);
		textview2 = findViewById(R.id.textview2);
		linear13 = findViewById(R.id.linear13);
		linear15 = findViewById(R.id.linear15);
		itemSet = findViewById(R.id.itemSet);
		item_tips = findViewById(R.id.item_tips);
		textview4 = findViewById(R.id.textview4);
		linear16 = findViewById(R.id.linear16);
		requestNetwork = new RequestNetwork(this);
		// A private preferences file that maps each hero key to the earliest time its next view
		// may be counted; _addView uses it.
		prefs = getSharedPreferences("views", Activity.MODE_PRIVATE);
		
		icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
		
		// Spinner position indexes customTypeList, which _TypeList fills in the same order as the
		// spinner adapter. The skin body stays hidden until the new type's callback reports a
		// non-empty list.
		more_skin_selector.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
					final int _position = _param3;
					more_skin_body_holder.setVisibility(View.GONE);
					_getMoreSkin(HERO_KEY, customTypeList.get(_position));
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> _param1) {
					
				}
			});
		
		// Both child listeners are attached here and detached again in initializeLogic once an id
		// is present.
		_heroesdata_child_listener = new ChildEventListener() {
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
		heroesdata.addChildEventListener(_heroesdata_child_listener);
		
		_skinsdata_child_listener = new ChildEventListener() {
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
		skinsdata.addChildEventListener(_skinsdata_child_listener);
		
		// Only the "details" tag is handled. Any exception from parsing, a missing part or a bad
		// number is shown as a message, and the steps after it are skipped.
		_requestNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				
				if (_tag.equals("details")) {
					
					try {
						
						Data data = new Gson().fromJson(_response, MLDetailsResponse.class).getData();
						
						_getSkillSet(data.getSkill().getSkill());
						// Replaces the zero stats set in initializeLogic. The four values are
						// parsed as integers, so a non-numeric one throws before the gear and
						// items are filled.
						_getDataMoreDetails(data.getMag(), data.getPhy(), data.getAlive(), data.getDiff());
						
						outpackList.clear();
						outpackList.addAll(data.getGear().getOutPack());
							
						// The tips are HTML markup, so they are rendered through Html.fromHtml.
						// When they are absent the view is hidden rather than left blank.
						if (_notEmpty(data.getGear().getOutPackTips())) {
							gear_outpack_tips.setText(Html.fromHtml(data.getGear().getOutPackTips()));
							gear_outpack_tips.setVisibility(View.VISIBLE);
						} else {
							gear_outpack_tips.setVisibility(View.GONE);
						}
							
						_getGearSet(outpackList);
						_getItemSet(data.getSkill().getItem());
						
					} catch (Exception e) {
						SketchwareUtil.showMessage(getApplicationContext(), e.toString());
					}
					
				}
			}
			
			// Network failures leave the zero stats and empty lists in place.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		
		// With no "id" extra there is no hero key, so the screen closes before any listener or
		// request is started.
		if (!getIntent().hasExtra("id")) {
			finish();
			return;
		}
		
		heroesdata.removeEventListener(_heroesdata_child_listener);
		skinsdata.removeEventListener(_skinsdata_child_listener);

		HERO_KEY = getIntent().getStringExtra("id");

		// The adapter is set before the zero stats are added, so the bars show at once.
		durabilityView.setAdapter(moreDetailsAdapter);
		_getDataMoreDetails(INTEGER_ZERO, INTEGER_ZERO, INTEGER_ZERO, INTEGER_ZERO);
		// Runs before _getSkin, so both pagers already have their transformer when adapters
		// arrive.
		_setupViewPager();
		_getDataFrom(HERO_KEY);
		_getSkin(HERO_KEY);
		_requestapi(HERO_KEY, "details");
		_TypeList();
		_events();
		_setView();
		// Uses the hero key both as the preferences entry and as part of the database path.
		_addView(HERO_KEY, views);
		
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the screen only when no download or extraction is running. Otherwise a
		// message is shown and nothing else happens, because super is not called.
		if (_isDownloadManagerComplete()) {
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The hero listener of _getDataFrom goes with this screen; without an "id" none was added.
		if (_heroesdata_value_listener != null) {
			// Removes the listener from the same child it was added to, which relies on HERO_KEY
			// not changing after initializeLogic.
			heroesdata.child(HERO_KEY).removeEventListener(_heroesdata_value_listener);
		}
	}
	
	
	/**
	 * Treats any link whose length is at most that of the default image link as the default. For
	 * example, with a 40-character default, a 30-character link counts as default and a
	 * 60-character one does not.
	 */
	public boolean _isImageDefault(final String _link) {
		// this method compares the length
		// with the default image link length
		
		return _link.length() <= DrarerenUtil.MLBB_DEFAULT_IMAGE_LINK.length();
	}
	
	
	// extend https
	public String _extendHttps(final String _url) {
		return DrarerenUtil.extendHttps(_url);
	}
	
	// check size of list, if the size is only 0, then return false otherwise.
	public boolean _isListNotNull(final List<?> _list) {
		// An empty list returns false here. For a non-empty list the answer comes from
		// DrarerenUtil.isListNotNull.
		if (_list.size() == 0) {
			return false;
		}
		return DrarerenUtil.isListNotNull(_list);
	}
	
	
	public void _getDataFrom(final String _key) {
		// The listener is kept in a field so onDestroy can detach it. It fires again whenever the
		// hero node changes, so the view count also refreshes after _addCounter commits.
		heroesdata.child(_key).addValueEventListener(_heroesdata_value_listener = new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _param1) {
					// A missing hero node leaves the default texts and placeholder icon untouched.
					if (_param1.exists()) {
						Hero hero = _param1.getValue(Hero.class);
						
						name.setText(hero.getName());
						role.setText(hero.getRole());
						
						_imageFromUrl(hero.getIcon(), icon);
						_setRoleIcon(hero.getRole(), name);
						
						views.setText(String.valueOf(hero.getViews()).concat(" views"));
						
					}
				}
				
				@Override
				public void onCancelled(@NonNull DatabaseError _param1) {
					Log.d("ViewActivity", "Error: " + _param1.getMessage());
				}
			});
	}
	
	/**
	 * The default cover wins when present, the role cover is used next, and only when both are
	 * null is the notice branch reached.
	 */
	public void _getCoverPhoto(final String _coverDefault, final String _coverByRole) {
		if (_coverDefault != null) {
			_imageFromUrl(_coverDefault, coverContent);
		} else if (_coverByRole != null) {
			_imageFromUrl(_coverByRole, coverContent);
		} else {
			if (_isImageDefault(_coverDefault) || _isImageDefault(_coverByRole)) {
				showCoverNoticeMessage();
			}
		}
	}
	
	private void showCoverNoticeMessage() {
		findViewById(R.id.notice_message).setVisibility(View.VISIBLE);
	}
	
	
	
	public void _requestapi(final String _id, final String _tag) {
		// The tag is handed back with the response, and the request listener uses it to pick the
		// parsing path.
		requestNetwork.startRequestNetwork("GET", "https://mapi.mobilelegends.com/hero/detail?id=".concat(_id), _tag, _requestNetwork_request_listener);
	}
	
	
	public void _imageFromUrl(final String _url, final ImageView _img) {
		// Uses the application context and shows the preload drawable until the image arrives.
		// Every link goes through extendHttps first.
		Glide
        .with(getApplicationContext())
        .load(DrarerenUtil.extendHttps(_url))
        .placeholder(R.drawable.preload)
        .into(_img);
	}
	
	
	public void _setupViewPager() {
		// One transformer is shared by both pagers. It adds a 20 px margin between pages and then
		// scales page height by closeness to the centre.
		CompositePageTransformer transformer = new CompositePageTransformer();
		transformer.addTransformer(new MarginPageTransformer(20));
		transformer.addTransformer((page, position) -> {
			// For position 0 (centred) the scale is 0.85 + 1 × 0.1 = 0.95. For a neighbour at ±1
			// it is 0.85, and halfway at 0.5 it is 0.90.
			float r = 1 - Math.abs(position);
			page.setScaleY(0.85f + r * 0.1f);
		});
		
		// Keeping three pages on each side laid out lets neighbouring skins show beside the
		// current one while swiping.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setPageTransformer(transformer);
		
		more_skin_pager.setOffscreenPageLimit(3);
		more_skin_pager.setPageTransformer(transformer);
		
		more_skin_pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
			}
		});
	}
	
	
	/**
	 * Builds a LinearLayoutManager from the three flags. For example, true, false, false gives a
	 * horizontal list that lays out from the end.
	 */
	public void _recyclerLayoutManager(final RecyclerView _list, final boolean _reverseLayout, final boolean _stackFromEnd, final boolean _isVertical) {
		// instantiate the layout manager
		LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
		// setup attributes
		manager.setReverseLayout(_reverseLayout);
		manager.setStackFromEnd(_stackFromEnd);
		
		manager.setOrientation(_isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
		
		// setup the layout manager
		_list.setLayoutManager(manager);
	}
	
	
	public void _getSkin(final String _key) {
		
		// The callback replaces originSkinList. The card shows only for a non-empty list, and only
		// then gets a pager adapter.
		DrarerenHelper.getSkin(_key, new DrarerenHelper.OnSkinCallback() {

				@Override
				public void onSkinCallback(List<Skin> skinList) {
					originSkinList = skinList;

					if (_isListNotNull(originSkinList)) {
						latest_card.setVisibility(View.VISIBLE);
						mViewPager.setAdapter(new SkinPagerAdapter(originSkinList));
					} else {
						latest_card.setVisibility(View.GONE);	
					}
				}
			});


		// On each page selection the cover switches to that skin's landscape image and SCRIPT_LINK
		// takes its link. The inject click is rebound to check permission first, then the download
		// state, so a missing permission shows the dialog before any wait message.
		mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
				@Override
				public void onPageSelected(int position) {
					super.onPageSelected(position);

					Skin _skin = originSkinList.get(position);
					_imageFromUrl(_skin.getLandscape(), coverContent);

					SCRIPT_LINK = _skin.getLink();

					inject.setOnClickListener(l -> {
							if (_hasStoragePermission()) {
								if (_isDownloadManagerComplete()) {
									_DownloadManager(SCRIPT_LINK);
								}
							}
						});
				}

			});



			// This call only decides whether the custom-skin card is visible. Its pages are loaded
			// separately through the spinner and _getMoreSkin.
			DrarerenHelper.getAllSkin(_key, new DrarerenHelper.OnSkinCallback() {

					@Override
					public void onSkinCallback(List<Skin> skinList) {
						if (_isListNotNull(skinList)) {
							more_skin_card.setVisibility(View.VISIBLE);
						} else {
							more_skin_card.setVisibility(View.GONE);
						}
					}
				});


		
	}


	public void _setRoleIcon(final String _mRole, final TextView _txt) {
		// Puts the role icon, scaled to 50 × 50, to the left of the given text with 16 px padding.
		_txt.setCompoundDrawablesWithIntrinsicBounds(
            DrarerenUtil.resize(getResources().getDrawable(DrarerenUtil.getRoleIcon(_mRole)), 50, 50),
			null,
			null,
			null
			);

		_txt.setCompoundDrawablePadding(16);

	}


	public void _TypeList() {
		customTypeList.clear();

		// Display names follow CustomSkinType declaration order, so spinner position n maps to the
		// n-th enum constant.
		for (CustomSkinType customType: CustomSkinType.values()) {
			customTypeList.add(customType.getDisplayName());
		}


		// The closed spinner and its dropdown rows use separate custom layouts.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, customTypeList);
        adapter.setDropDownViewResource(R.layout.custom_dropdown_item);
		more_skin_selector.setAdapter(adapter);

	}


	/**
	 * Builds four rows in fixed order: durability, offense, ability and difficulty. Each row gets
	 * a new map so no two rows share one. The parsed stat goes under "type", for example "7"
	 * becomes 7.
	 */
	public void _getDataMoreDetails(final String _mag, final String _phy, final String _alive, final String _diff) {

		moreDetailsList.clear();

		moreDetailsMap = new HashMap<>();

		moreDetailsMap.put("name", "Durability");
		// Colours are ARGB literals with full alpha.
		moreDetailsMap.put("color", 0xFFCBA600);
		moreDetailsMap.put("type", Integer.parseInt(_mag));
		moreDetailsList.add(moreDetailsMap);

		moreDetailsMap = new HashMap<>();
		moreDetailsMap.put("name", "Offense");
		moreDetailsMap.put("color", 0xFFD47F00);
		moreDetailsMap.put("type", Integer.parseInt(_phy));
		moreDetailsList.add(moreDetailsMap);

		moreDetailsMap = new HashMap<>();
		moreDetailsMap.put("name", "Ability");
		moreDetailsMap.put("color", 0xFF007CBC);
		moreDetailsMap.put("type", Integer.parseInt(_alive));
		moreDetailsList.add(moreDetailsMap);

		moreDetailsMap = new HashMap<>();
		moreDetailsMap.put("name", "Difficulty");
		moreDetailsMap.put("color", 0xFF00B25A);
		moreDetailsMap.put("type", Integer.parseInt(_diff));
		moreDetailsList.add(moreDetailsMap);

		// One notify after all four rows are added refreshes the whole bar list.
		moreDetailsAdapter.notifyDataSetChanged();
	}

	
	public void _getMoreSkin(final String _HERO_KEY, final String _type) {
		// Clears the last stored list and refreshes the current adapter, so the previous type's
		// pages are dropped while the new request is pending.
		skinList.clear();
		if (more_skin_pager.getAdapter() != null) {
			more_skin_pager.getAdapter().notifyDataSetChanged();
		}

		DrarerenHelper.getSkinType(_HERO_KEY, _type, new DrarerenHelper.OnSkinCallback() {

				@Override
				public void onSkinCallback(List<Skin> mSkinList) {
					// The callback's list becomes skinList, which the page callbacks below read by
					// position.
					skinList = mSkinList;
					
					if (_isListNotNull(skinList)) {
						more_skin_body_holder.setVisibility(View.VISIBLE);
						more_skin_pager.setAdapter(new SkinPagerAdapter(skinList));
					} else {
						more_skin_body_holder.setVisibility(View.GONE);
					}
			}
		});

		// Each call adds another callback to the pager. Every one of them reads the current
		// skinList, so they all set CUSTOM_SCRIPT_LINK to the same link.
		more_skin_pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);

				Skin _skin = skinList.get(position);

				CUSTOM_SCRIPT_LINK = _skin.getLink();

				// Same order as the main inject button: permission check, then download state,
				// then the download of the stored link.
				more_skin_inject.setOnClickListener(l -> {
						if (_hasStoragePermission()) {
							if (_isDownloadManagerComplete()) {
								_DownloadManager(CUSTOM_SCRIPT_LINK);
							}
						}
				});

			}

		});

	}
	
	public void _commands() {
		
	}
	
	
	public void _getSkillSet(final ArrayList<Skill> _skill) {
		skillSet.setAdapter(new SkillSetAdapter(_skill));
	}

	public boolean _notEmpty(final String _url) {
		//check if the string is not null and not empty
		return _url != null && !_url.isEmpty();
	}
	
	/**
	 * Each part is set only when its text is non-empty; for example, a null negative label gives a
	 * single-button dialog. Both buttons only dismiss, the message is parsed as HTML with flags 0,
	 * and the icon is parsed as a Uri.
	 */
	public void _dialog(final String _title, final String _msg, final String _icon, final String _pBtn, final String _nBtn) {
		DrarerenDialog dialog;
		dialog = new DrarerenDialog(this);

		if (_notEmpty(_title)) {
			dialog.setTitle(_title);
		}

		if (_notEmpty(_msg)) {
			dialog.setMessage(Html.fromHtml(_msg, 0));
		}

		if (_notEmpty(_icon)) {
			dialog.setIcon(Uri.parse(_icon));
		}

		if (_notEmpty(_pBtn)) {
			dialog.setOkayButton(_pBtn, v -> dialog.dismiss());
		}

		if (_notEmpty(_nBtn)) {
			dialog.setCancelButton(_nBtn, v -> dialog.dismiss());
		}

		dialog.show();
	}

	
	/**
	 * Lists skills from the details response. It keeps the list passed in rather than a copy.
	 */
	public class SkillSetAdapter extends RecyclerView.Adapter<SkillSetAdapter.ViewHolder> {
		
		ArrayList<Skill> _data;
		
		public SkillSetAdapter(ArrayList<Skill> _arr) {
			_data = _arr;
		}
		
		@Override
		public SkillSetAdapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// The view is inflated without a parent, so the layout params are set here to make it
			// full width and content height.
			View _v = _inflater.inflate(R.layout.skill_item, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear2 = _view.findViewById(R.id.base);
			CircleImageView icon = _view.findViewById(R.id.icon);
			TextView name = _view.findViewById(R.id.name);

			final Skill skill = _data.get(_position);

			// Nesting makes the parts depend on each other. The name appears only if there is an
			// icon, and the click dialog is wired only when icon, name and description are all
			// present.
			if (_notEmpty(skill.getIcon())) {
				_imageFromUrl(_extendHttps(skill.getIcon()), icon);

				if (_notEmpty(skill.getName())) {
					name.setText(skill.getName());

					if (_notEmpty(skill.getDes())) {
						linear2.setOnClickListener(l -> {
							_dialog(skill.getName(), skill.getDes(), _extendHttps(skill.getIcon()), "OKAY", null);
						});
					}
				}

			}
			

			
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

	
	/**
	 * The adapter is built on outpackList, which the request listener refills just before this
	 * call.
	 */
	public void _getGearSet(final ArrayList<OutPack> _gear) {
		gearSet.setAdapter(new GearSetAdapter(_gear));
	}
	
	/**
	 * Always adds four rows in fixed order. A missing main, secondary or spell part falls back to
	 * the default image link, so its row still shows a name.
	 */
	public void _getItemSet(final Item _item) {
		itemsMap = new HashMap<>();
		itemsMap.put("name", "Main");
		itemsMap.put("icon", _item.getMain() != null ? _item.getMain().getIcon() : DrarerenUtil.MLBB_DEFAULT_IMAGE_LINK);
		itemList.add(itemsMap);
		
		itemsMap = new HashMap<>();
		itemsMap.put("name", "Secondary");
		itemsMap.put("icon", _item.getSecondary() != null ? _item.getSecondary().getIcon() : DrarerenUtil.MLBB_DEFAULT_IMAGE_LINK);
		itemList.add(itemsMap);
		
		itemsMap = new HashMap<>();
		itemsMap.put("name", "Battle Spell (First)");
		itemsMap.put("icon", _item.getFirstSpell() != null ? _item.getFirstSpell().getIcon() : DrarerenUtil.MLBB_DEFAULT_IMAGE_LINK);
		itemList.add(itemsMap);
		
		itemsMap = new HashMap<>();
		itemsMap.put("name", "Battle Spell (Second)");
		itemsMap.put("icon", _item.getSecondSpell() != null ? _item.getSecondSpell().getIcon(): DrarerenUtil.MLBB_DEFAULT_IMAGE_LINK);
		itemList.add(itemsMap);
		
		itemSet.setAdapter(new ItemSetAdapter(itemList));

		// Tips render as HTML when present; otherwise the view is hidden.
		if (_notEmpty(_item.getItemTips())) {
			item_tips.setText(Html.fromHtml(_item
					.getItemTips()
				));
		} else {
			item_tips.setVisibility(View.GONE);
		}
	}

	
	/**
	 * Lists gear entries with icons only. Tapping an entry shows its name and first description
	 * line.
	 */
	public class GearSetAdapter extends RecyclerView.Adapter<GearSetAdapter.ViewHolder> {
		
		ArrayList<OutPack> _data;
		
		public GearSetAdapter(ArrayList<OutPack> _arr) {
			_data = _arr;
		}
		
		@Override
		public GearSetAdapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.skill_item, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout  main   = _view.findViewById(R.id.base);
			CircleImageView icon = _view.findViewById(R.id.icon);
			TextView name        = _view.findViewById(R.id.name);
			
			// The shared row layout has a name view, which is hidden here because gear rows show
			// icons only.
			name.setVisibility(View.GONE);

			try	{

				final OutPack outpack = _data.get(_position);

				// An entry without equip data keeps the hidden name and the unloaded icon. The
				// click dialog needs both a non-empty description list and a name.
				if (outpack.getEquip() != null) {
					final Equip equip = outpack.getEquip();
					_imageFromUrl(_extendHttps(equip.getIcon()), icon);

					final ArrayList<String> equipmentDescriptionList = equip.getDes();

					if (equipmentDescriptionList.size() != 0 && equip.getName() != null) {
						main.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									_dialog(equip
										.getName(),
										equipmentDescriptionList
										.get(0),
										_extendHttps(equip
											.getIcon()),
										"OKAY",
										null
									);
								}
							});
					}

				}

			} catch (Exception ignored) {
				
			}
			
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

	
	/**
	 * Lists the rows built by _getItemSet, reading "name" and "icon" from each map.
	 */
	public class ItemSetAdapter extends RecyclerView.Adapter<ItemSetAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public ItemSetAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ItemSetAdapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.skill_item, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear2 = _view.findViewById(R.id.base);
			CircleImageView icon = _view.findViewById(R.id.icon);
			TextView name        = _view.findViewById(R.id.name);
			
			try	{
				
				// The icon is loaded only when the row also has a name. Exceptions are dropped, so
				// a bad row simply stays blank.
				if (_data.get(_position).containsKey("name")) {
					name.setText(_data.get(_position).get("name").toString());
				
					if (_data.get(_position).containsKey("icon")) {
						_imageFromUrl(_data.get(_position).get("icon").toString(), icon);
					}
				}
			} catch (Exception ignored) {
				
			}
			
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

	public void _events() {
		// implementation for nestedScrollView listener
		nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)(view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
			if (scrollY > oldScrollY) {
				this._fab.hide();
			} else {
				this._fab.show();
			}
		});

	}


	public void _DownloadManager(final String _link) {
		// The link must be set before show, so the manager starts with the chosen script.
		downloadManager.setScriptLink(_link);
		downloadManager.show();
	}


	/**
	 * Returns false and shows a wait message while a download or extraction is running. With no
	 * manager, or an idle one, it returns true.
	 */
	public boolean _isDownloadManagerComplete() {
		if (downloadManager != null) {
			if (downloadManager.isDownloading()) {
				SketchwareUtil.showMessage(getApplicationContext(), "Please wait the file is downloading");
				return false;
			} else if (downloadManager.isExtracting()) {
				SketchwareUtil.showMessage(getApplicationContext(), "Please wait extracting files");
				return false;
			} 

		}

		return true;
	}
	
	/**
	 * Without the general permission it shows the dialog and returns false. With it on older SDKs
	 * it returns true. On higher SDKs it also needs access to the default folder, and without it
	 * the dialog is shown again.
	 */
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
	
	/**
	 * Grant opens PermissionActivity and leaves this dialog showing; Cancel just dismisses it.
	 */
	public void _showPermissionRequired() {
		DrarerenDialog dialog;
		
		dialog = new DrarerenDialog(this);
		dialog.setTitle("Warning");
		dialog.setMessage("Unable to download script, We've detected that you haven't grant any permission.");
		dialog.setIcon(R.drawable.app_icon);
		dialog.setOkayButton("Grant", view -> {
				startActivity(new Intent(this, PermissionActivity.class));
		});
		dialog.setCancelButton("Cancel", view -> dialog.dismiss());
		dialog.show();
	}
	
	public void _addCounter(final String _path, final TextView _counterView) {
		// The transaction handler reads the counter and writes the incremented value. An absent
		// node is treated as 0 and becomes 1, and 41 becomes 42.
		_firebase.getReference(_path).runTransaction(new Transaction.Handler() {
				
				@Override
				public Transaction.Result doTransaction(MutableData _mutableData) {
					Integer currentValue = _mutableData.getValue(Integer.class);
					if (currentValue == null) {
						_mutableData.setValue(1);
					} else {
						_mutableData.setValue(currentValue + 1);
					}
					return Transaction.success(_mutableData);
				}
				
				@Override
				public void onComplete(DatabaseError _databaseError, boolean _success, DataSnapshot _dataSnapshot) {
					// the snapshot may be missing when the transaction failed
					if (_dataSnapshot == null || _dataSnapshot.getValue() == null) return;
					String value = _dataSnapshot
						.getValue()
						.toString();
					
					_counterView.setText(value.concat(" views"));
				}
			});
	}
	
	/**
	 * Counts at most one view per minute per hero. A first open at time t stores t+60 s and
	 * counts. A reopen before t+60 s returns early, and one after it counts and stores a new
	 * limit.
	 */
	public void _addView(final String _path, final TextView _counterView) {
		
		Calendar calendar = Calendar.getInstance();
		
		if (prefs.contains(_path)) {
			if (calendar.getTimeInMillis() <= prefs.getLong(_path, 0)) return;
			else {
				calendar.add(Calendar.MINUTE, 1);
				
				// commit writes the new limit synchronously, so it is saved before the counter
				// transaction starts.
				prefs.edit()
					.putLong(_path, calendar.getTimeInMillis())
					.commit();	
				
				// The path heroes/<key>/views is the field that the _getDataFrom listener reads
				// into the view count.
				_addCounter("heroes/".concat(_path.concat("/views")), _counterView);
			}
		} else {
			calendar.add(Calendar.MINUTE, 1);
			
			prefs
				.edit()
				.putLong(_path, calendar.getTimeInMillis())
				.commit();	
			
			_addCounter("heroes/".concat(_path.concat("/views")), _counterView);
		}

	}
	
	/**
	 * Puts a 25 × 25 drawable to the left of the view count with 16 px padding.
	 */
	public void _setView() {
		views.setCompoundDrawablesWithIntrinsicBounds(
            DrarerenUtil.resize(getResources().getDrawable(R.drawable.ic_views_white), 25, 25),
			null, null, null
			);
			views.setCompoundDrawablePadding(16);
	}

}
