/*
 * Builds the home screen fragment: an auto-advancing category slider, a horizontal row of hero
 * icons and a horizontal row of recent skins, filled from Firebase Realtime Database. onCreateView
 * inflates the layout and runs initialize, which binds views and click handlers, then
 * initializeLogic, which sets layout managers and adapters, builds the slider and starts the
 * database reads. Heroes come from a lasting value listener on "heroes" ordered by "id", which
 * onDestroyView removes. Latest entries come from one read of "data", and each latest card then
 * reads its own skin node. sliderHandler and sliderRunnable are shared by the page callback,
 * onResume and onPause to time slide changes.
 */
package com.midadex.phcare;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.midadex.phcare.adapter.CategorySliderAdapter;
import com.midadex.phcare.adapter.HeroListAdapter;
import com.midadex.phcare.drareren.DrarerenUtil;
import com.midadex.phcare.drareren.ValueEventWrapper;
import com.midadex.phcare.lib.dialog.DrarerenDialog;
import com.midadex.phcare.model.Hero;
import com.midadex.phcare.model.Skin;
import com.midadex.phcare.model.SliderItems;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragmentActivity extends Fragment {

    private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	private NestedScrollView nsv;
	private LinearLayout base;
	private LinearLayout category_holder;
	private LinearLayout button_border_holder;
	private MaterialCardView mCardView;
	private MaterialCardView latest_card;
	private RelativeLayout category_title_background;
	private RelativeLayout background_border;
	private TextView category_title;
	private ViewPager2 mViewPager;
	private LinearLayout foreground_border;
	private TabLayout pager_indicator;
	private Button button;
	private LinearLayout all_heroes_holder;
	private RelativeLayout title_container;
	private LinearLayout content;
	private TextView title;
	private LinearLayout divider;
	private LinearLayout hero_list_container;
	private RecyclerView recyclerView;
	private LinearLayout hero_list_button_con;
	private Button hero_list_button;
	private LinearLayout latest_holder;
	private RelativeLayout latest_top_holder;
	private LinearLayout latest_body_holder;
	private TextView latest_title;
	private LinearLayout latest_indicatoe;
	private RecyclerView latestView;

	private HeroListAdapter heroAdapter;
	private LatestViewAdapter latestAdapter;
	int tabCount;

	private RequestNetwork mRequestMLApi;
	private RequestNetwork.RequestListener _mRequestMLApi_request_listener;

	/**
	 * Moves the pager forward one page and wraps to page 0 after the last; with the eight slider
	 * items, page 7 goes back to 0. It reads the pager's adapter, so it must not run before
	 * _setupViewPager has set one.
	 */
	private Runnable sliderRunnable = new Runnable() {
		@Override
		public void run() {
			if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getItemCount() - 1) {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
			} else {
				mViewPager.setCurrentItem(0);
			}
		}
	};

	/**
	 * With no Looper argument, this Handler binds to the looper of the thread that constructs the
	 * fragment, and every delayed slide step runs there.
	 */
	private Handler sliderHandler = new Handler();
	private int tab_position = 0;
	/**
	 * Set to true by the hero listener once a load succeeds, and never set back to false here; it
	 * gates the hero list dialog.
	 */
	private boolean isHeroListLoaded = false;
	private int default_position = 0;
	private double count = 0.0;
	private boolean testMode = false;
	private String placementId = "";
	private String unityGameID = "";

	private ChildEventListener _database_child_listener;
	private ChildEventListener _skinsdata_child_listener;
	private ChildEventListener _data_child_listener;
	private ValueEventListener _database_valueEventListener;

	/**
	 * The same list object is held by heroAdapter and by each dialog adapter, so it is cleared and
	 * refilled in place rather than replaced.
	 */
	private List<Hero> heroList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> sampleList = new ArrayList<>();
	private List<SliderItems> sliderItems = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
	/**
	 * Replaced by a new list on each read of "data", so adapters built over an earlier list do not
	 * see later entries.
	 */
	private ArrayList<HashMap<String, Object>> latestList = new ArrayList<>();

	private DatabaseReference database = _firebase.getReference("heroes");
	private DatabaseReference skinsdata = _firebase.getReference("skins");
	private DatabaseReference data = _firebase.getReference("data");
	/**
	 * One Intent is reused for every slider button click; the "type" extra is overwritten each
	 * time.
	 */
	private Intent i = new Intent();

	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View _view = _inflater.inflate(R.layout.home_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		FirebaseApp.initializeApp(getContext());
		initializeLogic();
		return _view;
	}

	private void initialize(Bundle _savedInstanceState, View view) {
		// heroAdapter keeps a reference to heroList, so later fills of that list show up after a
		// notify call.
		heroAdapter = new HeroListAdapter(getActivity(), heroList);
		latestAdapter = new LatestViewAdapter(latestList);
		nsv = view.findViewById(R.id.nsv);
		base = view.findViewById(R.id.base);
		category_holder = view.findViewById(R.id.category_holder);
		button_border_holder = view.findViewById(R.id.button_border_holder);
		mCardView = view.findViewById(R.id.mCardView);
		latest_card = view.findViewById(R.id.latest_card);
		category_title_background = view.findViewById(R.id.category_title_background);
		background_border = view.findViewById(R.id.background_border);
		category_title = view.findViewById(R.id.category_title);
		mViewPager = view.findViewById(R.id.mViewPager);
		foreground_border = view.findViewById(R.id.foreground_border);
		pager_indicator = view.findViewById(R.id.pager_indicator);
		button = view.findViewById(R.id.button);
		all_heroes_holder = view.findViewById(R.id.all_heroes_holder);
		title_container = view.findViewById(R.id.title_container);
		content = view.findViewById(R.id.content);
		title = view.findViewById(R.id.title);
		divider = view.findViewById(R.id.divider);
		hero_list_container = view.findViewById(R.id.hero_list_container);
		recyclerView = view.findViewById(R.id.recyclerView);
		hero_list_button_con = view.findViewById(R.id.hero_list_button_con);
		hero_list_button = view.findViewById(R.id.hero_list_button);
		latest_holder = view.findViewById(R.id.latest_holder);
		latest_top_holder = view.findViewById(R.id.latest_top_holder);
		latest_body_holder = view.findViewById(R.id.latest_body_holder);
		latest_title = view.findViewById(R.id.latest_title);
		latest_indicatoe = view.findViewById(R.id.latest_indicatoe);
		latestView = view.findViewById(R.id.latestView);
		// The cast needs the host context to be an Activity; any other context would throw
		// ClassCastException here.
		mRequestMLApi = new RequestNetwork((Activity) getContext());
		
		pager_indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The pager adapter is built from sliderItems, so the current page index picks the
				// matching entry; on page 2 the extra "type" is "Meme".
				SliderItems item = sliderItems.get(mViewPager.getCurrentItem());
				i.setClass(getContext().getApplicationContext(), ViewListActivity.class);
				i.putExtra("type", item.getTitle());
				startActivity(i);
			}
		});
		
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView _recyclerView, int _scrollState) {
				super.onScrollStateChanged(_recyclerView, _scrollState);
			}
			
			@Override
			public void onScrolled(@NonNull RecyclerView _recyclerView, int _scrollX, int _scrollY) {
				super.onScrolled(_recyclerView, _scrollX, _scrollY);
			}
		});
		
		hero_list_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_showHeroListDialog();
			}
		});
		
		_mRequestMLApi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
		
		_database_child_listener = new ChildEventListener() {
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
		// initializeLogic detaches each of these three child listeners again as its first steps,
		// and onCreateView runs it right after this method.
		database.addChildEventListener(_database_child_listener);
		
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
		database.removeEventListener(_database_child_listener);
		skinsdata.removeEventListener(_skinsdata_child_listener);
		data.removeEventListener(_data_child_listener);
		// Both rows are horizontal, reversed and stacked from the end, so in a left-to-right
		// layout item 0 sits at the far right.
		_recyclerLayoutManager(recyclerView, true, true, false);
		_recyclerLayoutManager(latestView, true, true, false);
		recyclerView.setAdapter(heroAdapter);
		latestView.setAdapter(latestAdapter);
		// The slider is set up here, before onResume can post sliderRunnable, which needs the
		// pager adapter.
		_setupViewPager();
		_addValueEventListener();
		_events();
	}
	
	/**
	 * Clears first so that repeated calls do not duplicate entries; the eight titles also act as
	 * the "type" extra sent by the slider button.
	 */
	public void _pagerListItem () {
		sliderItems.clear();
		sliderItems.add(new SliderItems("Original", "https://i.imgur.com/qYsT5mB.jpg"));
		sliderItems.add(new SliderItems("Customized", "https://i.imgur.com/LsqNteG.jpg"));
		sliderItems.add(new SliderItems("Meme", "https://i.imgur.com/zAzABI8.jpg"));
		sliderItems.add(new SliderItems("Meme SFX", "https://i.imgur.com/ekHtw2U.jpg"));
		sliderItems.add(new SliderItems("Nerf", "https://i.imgur.com/FdoXF4P.jpg"));
		sliderItems.add(new SliderItems("Swap", "https://i.imgur.com/Hh1huUt.jpg"));
		sliderItems.add(new SliderItems("Titan", "https://i.imgur.com/Jvg9u7G.jpg"));
		sliderItems.add(new SliderItems("Upgrade", "https://i.imgur.com/emd5tgX.jpg"));
	}
	
	
	public void _setupViewPager () {
		_pagerListItem();
		// The pressed-state color is transparent, so tapping an indicator tab shows no
		// ripple.
		pager_indicator.setTabRippleColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}}, new int[]{Color.TRANSPARENT}));
		mViewPager.setAdapter(new CategorySliderAdapter(sliderItems, mViewPager));
		// The mediator makes one indicator tab per page; the configure callback gives the tabs no
		// text or icon.
		new TabLayoutMediator(pager_indicator, mViewPager, (tab, position) -> {
		}).attach();
		// Child 0 of a ViewPager2 is its inner RecyclerView; turning off overscroll there removes
		// the edge glow at the first and last pages.
		mViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
		mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				SliderItems item = sliderItems.get(position);
				button.setText(item.getTitle());
				// Removing before posting keeps a single step queued from this callback. A manual
				// swipe restarts the 4 second countdown, and each automatic step calls back here
				// and schedules the next one.
				sliderHandler.removeCallbacks(sliderRunnable);
				sliderHandler.postDelayed(sliderRunnable, 4000);
			}
		});
	}
	
	
	public void _commands () {
	}
	
	
	public void _events () {
	}
	
	
	/**
	 * The double is truncated to int, so 2.7 selects tab 2; an index outside the tab range gives a
	 * null tab and a NullPointerException.
	 */
	public void _setTabSelected (final double _position) {
		pager_indicator.getTabAt((int)_position).select();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Restarts auto-advance 4 seconds after the fragment resumes; onPause removes the pending
		// step so slides do not change while paused.
		sliderHandler.postDelayed(sliderRunnable, 4000);
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		sliderHandler.removeCallbacks(sliderRunnable);
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The hero value listener added in _addValueEventListener goes with the view it fills.
		database.orderByChild("id").removeEventListener(_database_valueEventListener);
	}
	
	
	public void _showHeroListDialog () {
		// The dialog opens only after a hero load has succeeded; before that a short message asks
		// the user to wait.
		if (isHeroListLoaded) {
			DrarerenDialog heroListDialog = new DrarerenDialog(getActivity());
	heroListDialog.setTitle("Hero List");
	heroListDialog.setMessage(null);
	View dialogCustomView = getActivity().getLayoutInflater().inflate(R.layout.dialog_hero_list, null);
	RecyclerView dialog_recyclerview = dialogCustomView.findViewById(R.id.recyclerView);
	// The dialog gets its own adapter over the same heroList, so it shows the heroes loaded so
	// far.
	dialog_recyclerview.setAdapter(new RecyclerViewAdapter(heroList));
	heroListDialog.setView(dialogCustomView);
	heroListDialog.setOkayButton("OKAY", view -> heroListDialog.dismiss());
	heroListDialog.show();
		} else {
			SketchwareUtil.showMessage(getContext().getApplicationContext(), "Hero list still not loaded please wait");
		}
	}
	
	
	public void _addValueEventListener () {
		
		// Wraps the callback in ValueEventWrapper and keeps it in a field, so onDestroyView can
		// detach it.
		_database_valueEventListener = new ValueEventWrapper(
			new ValueEventWrapper.OnDataChange(){
				public void onDataChange(DataSnapshot dataSnapshot){
					// The row is emptied and refreshed before refilling. If the node does not
					// exist, the list stays empty and isHeroListLoaded keeps its earlier value.
					heroList.clear();
					heroAdapter.notifyDataSetChanged();
	if (dataSnapshot.exists()) {
		for (DataSnapshot data : dataSnapshot.getChildren()) {
			// Children arrive sorted by their "id" child because the query is ordered that way, so
			// heroList follows that order.
			Hero hero = data.getValue(Hero.class);
			heroList.add(hero);
		}
		// The adapter is refreshed and the flag set only when DrarerenUtil.isListNotNull accepts
		// the filled list.
		if (DrarerenUtil.isListNotNull(heroList)) {
			heroAdapter.notifyDataSetChanged();
			isHeroListLoaded = true;
		}
	}
				}
			}
		);
		// This listener stays attached, so every change under "heroes" rebuilds the list until
		// onDestroyView removes it.
		database.orderByChild("id").addValueEventListener(_database_valueEventListener);
		latestList.clear();
		ValueEventListener _data_valueEventListener = new ValueEventListener() {
			@Override
			public void onDataChange(@NonNull DataSnapshot _param1) {
				// latestAdapter from initialize keeps the old list, which is why a new
				// LatestViewAdapter is set after the loop.
				latestList = new ArrayList<>();
				// If converting one child throws, the loop stops there, entries already added are
				// kept and the adapter is still set.
				try{
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _param1.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						latestList.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				latestView.setAdapter(new LatestViewAdapter(latestList));
			}
			
			@Override
			public void onCancelled(@NonNull DatabaseError _param1) {
			}
		};
		// A single read: later changes under "data" do not refresh the latest row.
		data.addListenerForSingleValueEvent(_data_valueEventListener);
	}
	
	
	public void _imageFromUrl (final String _url, final ImageView _imgv) {
		// Glide is given the application context, so the load follows the app's lifetime rather
		// than the fragment's; the preload drawable shows until the image arrives.
		Glide.with(getContext().getApplicationContext()).load(DrarerenUtil.extendHttps(_url)).placeholder(R.drawable.preload).into(_imgv);
	}
	
	
	/**
	 * _reverse and _fromEnd go straight to the LinearLayoutManager; _vertical picks vertical,
	 * otherwise horizontal.
	 */
	public void _recyclerLayoutManager (final RecyclerView _rv, final boolean _reverse, final boolean _fromEnd, final boolean _vertical) {
		LinearLayoutManager lm = new LinearLayoutManager(getContext().getApplicationContext());
		lm.setReverseLayout(_reverse);
		lm.setStackFromEnd(_fromEnd);
		lm.setOrientation(_vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
		_rv.setLayoutManager(lm);
	}
	
	
	/**
	 * Used only by the hero list dialog; it holds whatever list it is given, here heroList itself.
	 */
	public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
		
		List<Hero> _data;
		
		public RecyclerViewAdapter(List<Hero> _arr) {
			_data = _arr;
		}
		
		@Override
		public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			// Inflating with a null parent drops the root's XML layout params, so explicit params
			// are set on the view.
			View _view = getActivity().getLayoutInflater().inflate(R.layout.circle_image_view, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout container = _view.findViewById(R.id.container);
			final CircleImageView icon = _view.findViewById(R.id.icon);
			
			// The click handler reads _data again at the bound position and passes the hero id as
			// a string extra "id" to ViewActivity.
			final Hero data = _data.get(_position);
			_imageFromUrl(data.getIcon(), icon);
			
			container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Intent intent = new Intent();
					intent.setClass(getContext().getApplicationContext(), ViewActivity.class);
					intent.putExtra("id", _data.get(_position).getId().toString());
					startActivity(intent);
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
	
	
	public class LatestViewAdapter extends RecyclerView.Adapter<LatestViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public LatestViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public LatestViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			View _view = getActivity().getLayoutInflater().inflate(R.layout.skin_list, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout con = _view.findViewById(R.id.con);
			final MaterialCardView card = _view.findViewById(R.id.card);
			final Button inject = _view.findViewById(R.id.inject);
			final RelativeLayout relative = _view.findViewById(R.id.relative);
			final ImageView portrait = _view.findViewById(R.id.portrait);
			final LinearLayout foreground = _view.findViewById(R.id.foreground);
			final TextView name = _view.findViewById(R.id.name);
			
			// Replaces the match-parent width from onCreateViewHolder with wrap-content, so each
			// card takes its own width in the horizontal row.
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			// Joins the two keys into a path such as "12/3" for heroId 12 and skinId 3, read below
			// as "skins/12/3". Both keys must be present, or toString throws.
			String extractedID = _data.get(_position).get("heroId").toString().concat("/".concat(_data.get(_position).get("skinId").toString()));
			// Each bind starts its own one-off read of that skin node. The name and portrait are
			// filled in when the read returns, not during the bind, and only if the card still
			// shows this entry.
			_view.setTag(extractedID);
			_firebase.getReference("skins/" + extractedID).addListenerForSingleValueEvent(new ValueEventWrapper(
			new ValueEventWrapper.OnDataChange(){
				public void onDataChange(DataSnapshot dataSnapshot){
					if (!extractedID.equals(_view.getTag())) return;
					// The loop runs once per child of the skin node, each time reading the whole
					// snapshot as a Skin. A node with three children sets the same name and
					// portrait three times; a node with no children sets nothing.
					for (DataSnapshot data : dataSnapshot.getChildren()) {
		if (dataSnapshot.exists()) {
			Skin skin = dataSnapshot.getValue(Skin.class);
			name.setText(skin.getName());
			_imageFromUrl(skin.getPortrait(), portrait);
		}
	}
				}
			}));
			
			con.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Intent intent = new Intent();
					intent.setClass(getContext().getApplicationContext(), ViewActivity.class);
					// The card opens ViewActivity with the hero id only, under the same "id" key
					// the hero icons use.
					intent.putExtra("id", _data.get(_position).get("heroId").toString());
					startActivity(intent);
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
