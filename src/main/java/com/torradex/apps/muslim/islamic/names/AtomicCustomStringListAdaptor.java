/*
 * Draws each name row with alternating stripe backgrounds and a letter header above the first name
 * of each initial. getView reuses or inflates the row, picks the stripe from the position, then
 * asks isFirstInAlphabet whether to show the header. Headers come from comparing neighbouring
 * items, so they group correctly only when the list is ordered by first letter.
 */
package com.torradex.apps.muslim.islamic.names;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class AtomicCustomStringListAdaptor extends ArrayAdapter<AtomicMuslimName> 
{ 
    protected int textViewId = -1; 
    protected int viewResourceId = -1; 
    protected Object mLock = new Object();
	public AtomicCustomStringListAdaptor(Context context, int viewResourceId, int textViewId, List<AtomicMuslimName> objects) {
        super(context, viewResourceId,objects ); 

        this.viewResourceId = viewResourceId; 
        this.textViewId = textViewId; 

    }

	/**
	 * Compares the first character of this name with that of the previous item. While a filter is
	 * active, getItem reads the filtered list. For example, Aadil after Aaban gives false, and
	 * Basim after Aziz gives true.
	 */
	private boolean isFirstInAlphabet(int pos) {
		if(pos==0) return true;
		else{
			AtomicMuslimName current = getItem(pos);
			String[] currDetail = current.getDetail();
			AtomicMuslimName previous = getItem(pos-1);
			String[] prevDetail = previous.getDetail();
			return currDetail[0].charAt(0)!=prevDetail[0].charAt(0);
		}
	} 
    @Override 
    public View getView(int position, View convertView, ViewGroup parent) 
    { 
        View view = convertView; 
        if( view==null ) 
        { 
            LayoutInflater inflater = LayoutInflater.from(this.getContext()); 
            view = inflater.inflate(viewResourceId, null); 
        } 
        // Even rows get translucent grey and odd rows get transparent. Both branches set a colour,
        // so a recycled view never keeps its old stripe.
        if( position%2==0 ){ 
            view.setBackgroundColor(Color.parseColor("#55888888")); 
        } 
        else{ 
            view.setBackgroundColor(Color.parseColor("#00FFFFFF")); 
        } 
        AtomicMuslimName item = getItem(position); 
        String[] detail = item.getDetail(); 
        TextView chapter = (TextView)view.findViewById(R.id.chapter);
        // Visibility is set in both branches because a recycled row may still carry the previous
        // row's header state.
        if(this.isFirstInAlphabet(position)){
	    	chapter.setVisibility(View.VISIBLE);
	    	chapter.setText(detail[0].charAt(0)+"");
        }
        else chapter.setVisibility(View.GONE);
        TextView textView = (TextView)view.findViewById(textViewId); 
        textView.setText(detail[0]); 
        return view; 
    } 

}
