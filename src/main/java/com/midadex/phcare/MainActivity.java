package com.midadex.phcare;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Home screen showing role tabs, a searchable list of heroes and their skins loaded from assets,
 * and a popup driven by remote JSON.
 */
public class MainActivity extends AppCompatActivity {
	
	private HashMap<String, Object> dat = new HashMap<>();
	private String result = "";
	private HashMap<String, Object> mapp = new HashMap<>();
	private HashMap<String, Object> submap = new HashMap<>();
	private HashMap<String, Object> testmap = new HashMap<>();
	
	private String stri = "";
	private double roleNum = 0;
	private String rl = "";
	private HashMap<String, Object> mapdat = new HashMap<>();
	private HashMap<String, Object> mal = new HashMap<>();
	private boolean linkOpened = false;
	
	private ArrayList<HashMap<String, Object>> m = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> cache = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> he = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> cachesub = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> sklist = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> role = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> scache = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> cac = new ArrayList<>();
	
	private ObjectAnimator an = new ObjectAnimator();
	private Intent i = new Intent();
	private SharedPreferences pref;
	private Intent in = new Intent();
	
	private LinearLayout linear13;
	private FrameLayout linear1;
	private LinearLayout linear5;
	private CircleImageView circleimageview1;
	private LinearLayout linear10;
	private ImageView imageview4;
	private TextView textview1;
	private LinearLayout linear2;
	private ImageView imageview1;
	private LinearLayout linear15;
	private LinearLayout linear14;
	private RecyclerView recyclerview2;
	private LinearLayout linear16;
	private LinearLayout linear17;
	private ImageView imageview7;
	private TextView textview2;
	private ImageView imageview6;
	private ImageView imageview5;
	private LinearLayout linear11;
	private LinearLayout linear9;
	private RecyclerView recyclerview1;
	private LinearLayout linear3;
	private ImageView imageview2;
	private EditText edittext1;
	private RequestNetwork req;
	
	private RequestNetwork.RequestListener _req_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear13 = findViewById(R.id.linear13);
		linear1 = findViewById(R.id.linear1);
		linear5 = findViewById(R.id.linear5);
		circleimageview1 = findViewById(R.id.circleimageview1);
		linear10 = findViewById(R.id.linear10);
		imageview4 = findViewById(R.id.imageview4);
		textview1 = findViewById(R.id.textview1);
		linear2 = findViewById(R.id.linear2);
		imageview1 = findViewById(R.id.imageview1);
		linear15 = findViewById(R.id.linear15);
		linear14 = findViewById(R.id.linear14);
		recyclerview2 = findViewById(R.id.recyclerview2);
		linear16 = findViewById(R.id.linear16);
		linear17 = findViewById(R.id.linear17);
		imageview7 = findViewById(R.id.imageview7);
		textview2 = findViewById(R.id.textview2);
		imageview6 = findViewById(R.id.imageview6);
		imageview5 = findViewById(R.id.imageview5);
		linear11 = findViewById(R.id.linear11);
		linear9 = findViewById(R.id.linear9);
		recyclerview1 = findViewById(R.id.recyclerview1);
		linear3 = findViewById(R.id.linear3);
		imageview2 = findViewById(R.id.imageview2);
		edittext1 = findViewById(R.id.edittext1);
		req = new RequestNetwork(this);
		pref = getSharedPreferences("pref", Activity.MODE_PRIVATE);
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This reopens the changelog on demand, even after "dns" is set.
				_dialog();
			}
		});
		
		linear17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				in.setAction(Intent.ACTION_VIEW);
				in.setData(Uri.parse("https://social.example/profile"));
				startActivity(in);
			}
		});
		
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), EffectsActivity.class);
				startActivity(i);
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), TaskActivity.class);
				startActivity(i);
			}
		});
		
		edittext1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				try {
					if (!_charSeq.equals("")) {
						// Matches come back through a JSON round trip, so cac holds freshly parsed
						// maps. If anything throws, the full list is shown instead.
						cac = new Gson().fromJson(Searchhero(_charSeq, he), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						recyclerview1.setAdapter(new Recyclerview1Adapter(cac));
					}
					else {
						recyclerview1.setAdapter(new Recyclerview1Adapter(he));
					}
				} catch(Exception e) {
					recyclerview1.setAdapter(new Recyclerview1Adapter(he));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		_req_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) 
			{
				final String _response = _param2;
				// The response must be a JSON object carrying but1, but2, image, ic1, ic2, l1, l2
				// and enable, since each is read with toString.
				mal = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
				final AlertDialog d = new AlertDialog.Builder(MainActivity.this).create();
				View inf = getLayoutInflater().inflate(R.layout.sub, null);
				d.setView(inf);
				d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				
				LinearLayout lin3 = inf.findViewById(R.id.linear3);
				LinearLayout lin4 = inf.findViewById(R.id.linear4);
				ImageView img1 = inf.findViewById(R.id.imageview1);
				ImageView img2 = inf.findViewById(R.id.imageview2);
				ImageView img3 = inf.findViewById(R.id.imageview3);
				
				lin3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(1, 0xFF527AAC));
				lin4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(1, 0xFF527AAC));
				TextView cl1 = inf.findViewById(R.id.textview1);
				TextView cl2 = inf.findViewById(R.id.textview2);
				cl1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"), Typeface.NORMAL);
				cl2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"), Typeface.NORMAL);
				cl1.setText(mal.get("but1").toString());
				cl2.setText(mal.get("but2").toString());
				Glide.with(getApplicationContext()).load(mal.get("image").toString()).placeholder(R.drawable.load).transform(new RoundedCorners(5)).into(img1);
				Glide.with(getApplicationContext()).load(Uri.parse(mal.get("ic1").toString())).into(img2);
				Glide.with(getApplicationContext()).load(Uri.parse(mal.get("ic2").toString())).into(img3);
				lin3.setOnClickListener(new View.OnClickListener(){ public void onClick(View v) {
						in.setAction(Intent.ACTION_VIEW);
						in.setData(Uri.parse(mal.get("l1").toString()));
						startActivity(in);
						// linkOpened is shared by both buttons. The first click on either one opens its
						// link and greys that button out; a click on the remaining button opens
						// its link and closes the dialog.
						if (linkOpened) {
							d.dismiss();
						}
						else {
							linkOpened = true;
							lin3.setEnabled(false);
							lin3.setAlpha((float)(0.2d));
						}
					}});
				lin4.setOnClickListener(new View.OnClickListener(){ public void onClick(View v) {
						in.setAction(Intent.ACTION_VIEW);
						in.setData(Uri.parse(mal.get("l2").toString()));
						startActivity(in);
						if (linkOpened) {
							d.dismiss();
						}
						else {
							linkOpened = true;
							lin4.setEnabled(false);
							lin4.setAlpha((float)(0.2d));
						}
					}});
				// Gson parses a JSON true as a Boolean, whose toString is "true", so both true and
				// "true" show the dialog. Because the dialog cannot be cancelled, the two buttons
				// are the only way to close it.
				if (mal.get("enable").toString().equals("true")) {
					d.setCancelable(false);
					d.show();
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		edittext1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bold.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bold.ttf"), Typeface.NORMAL);
		linear3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c);
		setColor(d); return this; } }.getIns(10, 2, 0xFF4C658E, 0x00000000));
		recyclerview1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0x502E4C66));
		// The order of role entries fixes both the role icon chosen in Recyclerview2Adapter and
		// the asset names read by _loadHeroes.
		roleNum = 0;
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "Fighter");
				role.add(_item);
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "Assassin");
				role.add(_item);
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "Marksman");
				role.add(_item);
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "Tank");
				role.add(_item);
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "Mage");
				role.add(_item);
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "Support");
				role.add(_item);
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("name", "TikTroll");
				role.add(_item);
		}
		
		recyclerview2.setAdapter(new Recyclerview2Adapter(role));
		recyclerview2.setLayoutManager(new LinearLayoutManager(this));
		// This must run after role is filled and before the search box is used, since the search
		// filters he.
		_loadHeroes();
		imageview5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c);
		setColor(d); return this; } }.getIns(10, 2, 0xFF416889, 0x00000000));
		Glide.with(getApplicationContext()).load(R.drawable.getnow).transform(new RoundedCorners(10)).into(imageview5);
		imageview6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c);
		setColor(d); return this; } }.getIns(10, 2, 0xFF416889, 0x00000000));
		Glide.with(getApplicationContext()).load(R.drawable.effect).transform(new RoundedCorners(10)).into(imageview6);
		req.startRequestNetwork("GET", "https://data.example/dashboard/data.json", "", _req_request_listener);
		// "dns" is written only when the changelog's close button is tapped, so the changelog
		// opens on its own at every start until it has been closed once.
		if (!pref.contains("dns")) {
			_dialog();
		}
		linear17.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0xFF527AAC));
	}
	
	/**
	 * Case-insensitive substring match on each entry's "name"; for example "ANN" matches "Joanna".
	 * scache is cleared on every call. Empty text returns the whole input list as JSON.
	 */
	public String Searchhero(String _txt, ArrayList<HashMap<String, Object>> _map) {
		scache.clear();
		for(int _repeat28 = 0; _repeat28 < _map.size(); _repeat28++) {
			if (!_txt.equals("")) {
				if (_map.get(_repeat28).get("name").toString().toLowerCase().contains(_txt.toLowerCase())) {
					mapdat = _map.get(_repeat28);
					scache.add(mapdat);
				}
			}
		}
		if (!_txt.equals("")) {
			return new Gson().toJson(scache);
		}
		else {
			return new Gson().toJson(_map);
		}
	}
	
	
	/**
	 * Rebuilds he for the selected role. The asset "list_<Role>" holds one hero name per line, and
	 * the asset "<Role>/<hero>" holds that hero's skins, one per line.
	 */
	public void _loadHeroes() {
		// This fades the hero list out and back in when the role changes.
		_Animator(recyclerview1, "Alpha", 0, 100);
		_Animator(recyclerview1, "Alpha", 1, 300);
		he.clear();
		// roleNum must be a valid index into role, so role has to be filled before this runs.
		rl = role.get((int)roleNum).get("name").toString();
		// Read gives "" for a missing asset, and "".split("\n") is [""]. So a role with no list
		// file still yields one hero with an empty name, and its skin file read fails, giving "da"
		// "[]".
		String[] ni = Read("list_" + rl).split("\n");
		for(int _repeat22 = 0; _repeat22 < ni.length; _repeat22++) {
			cachesub.clear();
			// The JSON of the list is taken right after the list is cleared, so each step appends
			// "\n[]".
			stri = stri.concat("\n".concat(new Gson().toJson(cachesub)));
			String[] li = Read(rl + "/" + ni[_repeat22]).split("\n");
			// Each line: name -> image -> script [-> tag]
			for(int _repeat38 = 0; _repeat38 < li.length; _repeat38++) {
				// Lines with fewer than three " -> " fields make the index lookup throw, and the
				// outer catch drops that line. A missing fourth field only leaves out "tag".
				String[] cla = li[_repeat38].split(" -> ");
				try {
					submap = new HashMap<>();
					submap.put("name", cla[0]);
					submap.put("image", cla[1]);
					submap.put("script", cla[2]);
					try {
						submap.put("tag", cla[3]);
					} catch (Exception e){};
					cachesub.add(submap);
				} catch (Exception e){};
			}
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("name", ni[_repeat22]);
			// Each hero's skin list is stored as a JSON string rather than a list reference,
			// because cachesub is cleared and refilled for the next hero; a stored reference would
			// end up holding only the last hero's skins.
			_item.put("da", new Gson().toJson(cachesub));
			he.add(_item);
		}
		recyclerview1.setAdapter(new Recyclerview1Adapter(he));
		recyclerview1.setLayoutManager(new LinearLayoutManager(this));
	}
	
	
	/**
	 * Returns the whole asset with every line ending in "\n", or "" if the asset cannot be opened.
	 * Because of the trailing newline, "a\nb" is read as "a\nb\n", and split("\n") gives ["a","b"]
	 * with no empty last entry.
	 */
	public String Read(String _a) {
		String st = "";
		try {
			InputStream stream = getAssets().open(_a);
			BufferedReader br = new BufferedReader(new InputStreamReader(stream));
			String strLine;
			while ((strLine = br.readLine()) != null) {
				st += strLine + "\n";
			}
			br.close();
		} catch (IOException e) {
		}
		return st;
	}
	
	
	/**
	 * With a single float value, the animation runs from the property's current value to _height
	 * over _dr milliseconds. ObjectAnimator capitalises the property name to find its setter, so
	 * "alpha" and "Alpha" both drive setAlpha.
	 */
	public void _Animator(final View _view, final String _p, final double _height, final double _dr) {
		ObjectAnimator an = new ObjectAnimator();
		an.setTarget(_view);
		an.setFloatValues((float)_height);
		an.setInterpolator(new DecelerateInterpolator());
		an.setPropertyName(_p);
		an.setDuration((int)_dr);
		an.start();
	}
	
	
	/**
	 * The changelog dialog cannot be cancelled; only the close button dismisses it. That button
	 * saves "dns" with commit, which writes synchronously.
	 */
	public void _dialog() {
		final AlertDialog d = new AlertDialog.Builder(MainActivity.this).create();
		View inf = getLayoutInflater().inflate(R.layout.dialogs, null);
		d.setView(inf);
		d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		LinearLayout l = inf.findViewById(R.id.linear1);
		TextView close = inf.findViewById(R.id.close);
		TextView a1 = inf.findViewById(R.id.T1);
		close.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product.ttf"), Typeface.NORMAL);
		a1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product.ttf"), Typeface.NORMAL);
		a1.setText("Added Upcoming Skins  :\n- Bruno Urban Hype\n- Lapu-Lapu Adlaw's Chosen\n- Gatotkaca Tide Preserver\n- YSS Surging Torrent\n\nRevamp & Fixed :\n-Gord  Legend\n-Martis Zodiac\n-Martis God of war\n-Fanny Skylark\n-Dyrroth Collector\n-Karrie Epic\n-More skin fix");
		l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(15, 0xFF2C415C));
		close.setOnClickListener(new View.OnClickListener(){ public void onClick(View v) {
				pref.edit().putString("dns", "1").commit();
				d.dismiss();
			}});
		d.setCancelable(false);
		d.show();
	}
	
	
	
	public void _libraryHehe() {
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _vt) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.heroes, null);
			// The inflate has no parent, so the row's layout params are set here by hand.
			_v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ViewHolder _vh = new ViewHolder(_v);
			return _vh;
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final HorizontalScrollView hscroll1 = _view.findViewById(R.id.hscroll1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			hscroll1.setHorizontalScrollBarEnabled(false);
			testmap = _data.get(_position);
			// Cards are rebuilt on every bind; clearing first keeps a recycled row from stacking
			// old cards.
			linear2.removeAllViews();
			// data is overwritten on every bind, so the click handler below reads only the final
			// locals copied from it.
			data = new Gson().fromJson(_data.get(_position).get("da").toString(), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			for(int _repeat14 = 0; _repeat14 < data.size(); _repeat14++) {
				View inf = getLayoutInflater().inflate(R.layout.pic, null);
				linear2.addView(inf);
				FrameLayout l = inf.findViewById(R.id.linear1);
				ViewGroup l2 = inf.findViewById(R.id.linear2);
				TextView name = inf.findViewById(R.id.textview1);
				LinearLayout l3 = inf.findViewById(R.id.linear3);
				ImageView img1 = inf.findViewById(R.id.imageview1);
				ImageView img2 = inf.findViewById(R.id.imageview2);
				_Animator(img1, "alpha", 0, 0);
				// Staggered fade-in: skin n takes (n + 0.5) * 500 ms, so 250, 750 and 1250 ms for
				// the first three.
				_Animator(img1, "alpha", 1, (_repeat14 + 0.5d) * 500);
				name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"), Typeface.NORMAL);
				Glide.with(getApplicationContext()).load(data.get(_repeat14).get("image").toString()).placeholder(R.drawable.load).transform(new RoundedCorners(10)).into(img1);
				int[] gc = {Color.parseColor("#FA2c415c"), Color.parseColor("#00ffffff")};
				GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gc);
				gd.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
				gd.setStroke(0, Color.parseColor("#000000"));
				l2.setElevation(5f);
				l2.setBackground(gd);
				name.setText(data.get(_repeat14).get("name").toString());
				l3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c);
				setColor(d); return this; } }.getIns(10, 2, 0xFF4C658E, 0x00000000));
				if (data.get(_repeat14).containsKey("tag")) {
					img2.setVisibility(View.VISIBLE);
					Glide.with(getApplicationContext()).load(Uri.parse(data.get(_repeat14).get("tag").toString())).into(img2);
				}
				else {
					img2.setVisibility(View.GONE);
				}
				final String name1 = _data.get(_position).get("name").toString();
				final String skin = data.get(_repeat14).get("name").toString();
				final String script = data.get(_repeat14).get("script").toString();
				final String image = data.get(_repeat14).get("image").toString();
				final boolean tag = data.get(_repeat14).containsKey("tag");
				final int pos = _repeat14;
				l.setOnClickListener(new View.OnClickListener(){ public void onClick(View v) {
						i.setClass(getApplicationContext(), InheroActivity.class);
						i.putExtra("name", name1);
						i.putExtra("skin", skin);
						i.putExtra("script", script);
						i.putExtra("image", image);
						i.putExtra("pos", String.valueOf(pos));
						// The uppercased role name is the default, for example "Mage" becomes
						// "MAGE". The switch overrides only Assassin and Tank, so "TikTroll" is
						// passed as "TIKTROLL".
						i.putExtra("roles", role.get((int) roleNum).get("name").toString().toUpperCase());
						// The hero's whole skin list is sent as JSON, and "pos" is the tapped
						// skin's index into that list.
						i.putExtra("data", _data.get(_position).get("da").toString());
						switch(role.get((int)roleNum).get("name").toString()) {
								case "Fighter":
								break;
								case "Assassin":
								i.putExtra("roles", "ASSASIN");
								break;
								case "Marksman":
								break;
								case "Tank":
								i.putExtra("roles", "TANKK");
								break;
								case "Mage":
								break;
								case "Support":
								break;
						}
						startActivity(i);
					}});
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
	
	public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _vt) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.roles, null);
			_v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ViewHolder _vh = new ViewHolder(_v);
			return _vh;
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final FrameLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			// This replaces the MATCH_PARENT width set in onCreateViewHolder.
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/regular.ttf"), Typeface.NORMAL);
			textview1.setText(_data.get(_position).get("name").toString());
			// roleNum is a double, and the int position widens for the comparison. Tapping the
			// already selected role does nothing, so the hero list is not rebuilt.
			if (roleNum == _position) {
				textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bold.ttf"), Typeface.NORMAL);
				textview1.setTextSize(12);
				textview1.setTextColor(Color.WHITE);
				linear1.setOnClickListener(new View.OnClickListener(){ public void onClick(View v) {
					}});
				imageview2.setVisibility(View.VISIBLE);
				_Animator(imageview2, "alpha", 0, 0);
				_Animator(imageview2, "alpha", 0.4d, 300);
				linear3.setAlpha(1);
			}
			else {
				textview1.setTextSize(12);
				textview1.setTextColor(0xAF90CAF9);
				linear1.setOnClickListener(new View.OnClickListener(){ public void onClick(View v) {
						// This sets the role, rebuilds the hero list, then rebinds every role row
						// so the highlight moves.
						roleNum = _position;
						_loadHeroes();
						notifyDataSetChanged();
					}});
				imageview2.setVisibility(View.INVISIBLE);
				linear3.setAlpha((float)0.4d);
			}
			// Icons are picked by position, so this order must stay in step with the order of role
			// entries added in initializeLogic.
			switch (_position) {
				case 0:
				Glide.with(getApplicationContext()).load(R.drawable.r1).transform(new RoundedCorners(1)).into(imageview1);
				break;
				case 1:
				Glide.with(getApplicationContext()).load(R.drawable.r2).transform(new RoundedCorners(1)).into(imageview1);
				break;
				case 2:
				Glide.with(getApplicationContext()).load(R.drawable.r3).transform(new RoundedCorners(1)).into(imageview1);
				break;
				case 3:
				Glide.with(getApplicationContext()).load(R.drawable.r4).transform(new RoundedCorners(1)).into(imageview1);
				break;
				case 4:
				Glide.with(getApplicationContext()).load(R.drawable.r5).transform(new RoundedCorners(1)).into(imageview1);
				break;
				case 5:
				Glide.with(getApplicationContext()).load(R.drawable.r6).transform(new RoundedCorners(1)).into(imageview1);
				break;
				case 6:
				imageview1.setImageResource(R.drawable.troll);
				break;
				default:
				break;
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
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
