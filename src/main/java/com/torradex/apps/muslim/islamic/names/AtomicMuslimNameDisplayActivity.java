/*
 * Shows one name at a time in a swipeable pager, starting at the name passed in the intent. The
 * TYPE extra picks the male, favourite or female list from the shared helper. The pager adapter,
 * the page counter and the star icon all read that same nameDetails list. Tapping the star toggles
 * the current name in favourites, which also writes to the database. The star is hidden when
 * showing the favourites list itself. The previous and next icons step the pager only within its
 * bounds.
 */
package com.torradex.apps.muslim.islamic.names;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torradex.apps.util.AdEnabledLastPage;

import java.util.List;

public class AtomicMuslimNameDisplayActivity extends AdEnabledLastPage implements View.OnClickListener{
	private AwesomePagerAdapter awesomeAdapter;
    private ViewPager awesomePager;
    private TextView page = null;
    public final static String NAME = "name_key";
    public final static String TYPE = "type_key";
	public final static String MALE_TYPE = "MALE";
	public final static String FEMALE_TYPE = "FEMALE";
	public final static String FAV_TYPE = "FAV";
	/**
	 * This is the very list object the helper holds, so adding or removing a favourite changes it
	 * in place.
	 */
	List<AtomicMuslimName> nameDetails = null;
	protected ImageView favImage=null;
	private String type;
	AtomicMuslimNamesHelper helper = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Callers must send TYPE, because the type.equals call below needs a non-null value.
            this.type = this.getIntent().getStringExtra(TYPE);
            this.helper=AtomicMuslimNamesHelper.getInstance(this);
            setContentView(R.layout.atomicnamedetailspage);
            // Any type other than MALE or FAV falls through to the female list.
            if(MALE_TYPE.equals(this.type)){
            	nameDetails = helper.getMaleNames();
            }
            else if(FAV_TYPE.equals(this.type)){
            	nameDetails = helper.getFavourites();
            }
            else{
            	nameDetails = helper.getFemaleNames();
            }
            page = (TextView) this.findViewById(R.id.page);
            awesomeAdapter = new AwesomePagerAdapter(); 
            awesomePager = (ViewPager)this.findViewById(R.id.awesomepager);
            awesomePager.setAdapter(awesomeAdapter);
            String name = this.getIntent().getStringExtra(NAME);
            favImage = (ImageView)this.findViewById(R.id.favimage);
            // Under FAV_TYPE the star is hidden and gets no click listener, so updateFavourite
            // never sees FAV as its type.
            if(this.type.equals(FAV_TYPE)){
            	this.favImage.setVisibility(View.GONE);
            }
            else this.favImage.setOnClickListener(this);
            awesomePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int pos) {
					page.setText((pos+1)+"/"+awesomeAdapter.getCount());
					updateFavImage(awesomeAdapter.getNameDetails(pos));
				}
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
			});
            // getindex returns 0 when the name is not found, so an unknown name opens the first
            // page.
            int index = getindex(name,nameDetails);
            awesomePager.setCurrentItem(index,true);
            // The counter is 1-based: with index 4 of 20 names it shows 5/20.
            page.setText((index+1)+"/"+awesomeAdapter.getCount());
            updateFavImage(awesomeAdapter.getNameDetails(index));
            
        	
        	ImageView iconprev = ((ImageView)this.findViewById(R.id.previcon));
	        iconprev.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on the first page does nothing.
					if(awesomePager.getCurrentItem()>0)
						awesomePager.setCurrentItem(awesomePager.getCurrentItem()-1, true);
				}
			});
	        ImageView iconnext = ((ImageView)this.findViewById(R.id.nexticon));
	        iconnext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is kept below getCount minus one, so a tap on the last page does
					// nothing.
					if(awesomePager.getCurrentItem() < awesomeAdapter.getCount()-1)
						awesomePager.setCurrentItem(awesomePager.getCurrentItem()+1, true);
				}
			});	        
            super.onCreate(savedInstanceState);
    }


	/**
	 * Scans linearly by exact name text. If names repeat, the first match wins.
	 */
	private int getindex(String name,
			List<AtomicMuslimName> nameDetails) {
		for( int i=0;i<nameDetails.size();i++){
			AtomicMuslimName d = nameDetails.get(i);
			String[] det = d.getDetail();
			if(det[0].equals(name)){
				return i;
			}
		}
		return 0;
	}
    /**
     * Builds each page from nameDetails at its index by inflating a holder and filling in the name
     * and meaning. It uses the View-based PagerAdapter callbacks.
     */
    private class AwesomePagerAdapter extends PagerAdapter {

         @Override
         public int getCount() {
                 return nameDetails.size();
         }
         private AtomicMuslimName getNameDetails(int index){
        	 return nameDetails.get(index);
         }
         @Override
         public Object instantiateItem(View collection, int index) {
             AtomicMuslimName name = getNameDetails(index);
             LinearLayout layout;
             LayoutInflater inflater = LayoutInflater.from(AtomicMuslimNameDisplayActivity.this);
             layout = (LinearLayout) inflater.inflate(R.layout.atomicnamedisplayholder, null);
             TextView title = (TextView) layout.findViewById(R.id.name);
             TextView meaning = (TextView) layout.findViewById(R.id.meaning);
             String[] detail = name.getDetail();
             title.setText(detail[0]);
				meaning.setText(detail[1]);
             
             ((ViewPager) collection).addView(layout, 0);
             return layout;
         }

         @Override
         public void destroyItem(View arg0, int arg1, Object arg2) {
                 ((ViewPager) arg0).removeView((LinearLayout) arg2);
         }

         @Override
         public void finishUpdate(View arg0) {}

         @Override
         public boolean isViewFromObject(View arg0, Object arg1) {
                 // instantiateItem returns the layout itself, so comparing identities matches each
                 // page to its view.
                 return arg0 == ((LinearLayout) arg1);
         }


         @Override
         public void restoreState(Parcelable arg0, ClassLoader arg1) {}

         @Override
         public Parcelable saveState() {
                 // No state is saved, so the position comes from the intent in onCreate each time.
                 return null;
         }

         @Override
         public void startUpdate(View arg0) {}
 }


	/**
	 * The star tap acts on whichever page is current.
	 */
	public void onClick(View arg0) {
		this.updateFavourite(awesomeAdapter.getNameDetails(awesomePager.getCurrentItem()));
	}

	/**
	 * The stored string pairs the name with this screen's type, so a name saved from the boy list
	 * becomes name:MALE. Memory, database and star image change together.
	 */
	public void updateFavourite(AtomicMuslimName detail) {
		if(helper.isFavourite(detail)){
			helper.removeFavourite(detail,type);
			this.favImage.setImageResource(R.drawable.star_unselected);
		}
		else{
			helper.addFavourite(detail,type);
			this.favImage.setImageResource(R.drawable.star_selected);
		}
	}


	/**
	 * Called at start and on each page change so the star matches the favourite state of the name
	 * shown.
	 */
	protected void updateFavImage(AtomicMuslimName displayDetail) {
		if(this.helper.isFavourite(displayDetail)){
			favImage.setImageResource(R.drawable.star_selected);
		}
		else{
			favImage.setImageResource(R.drawable.star_unselected);
		}
	}
	@Override
	protected int getAdHolder() {
		return R.id.adpanel;
	}

	@Override
	protected String getBannerAdCode() {
		return "ca-app-pub-0000000000000000/0000000000";
	}

	@Override
	protected String getInterstitialAdCode() {
		return "ca-app-pub-0000000000000000/1111111111";
	}

	@Override
	protected boolean shouldCreateInterstitial() {
		return false;
	}

	@Override
	protected String getPrivacyURL() {
		return "http://apps.example/p/islamic-baby-names.html";
	}
}
