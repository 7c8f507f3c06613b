/*
 * Stores favourite names in SQLite in one table with a single text column. Each row holds a name
 * joined to its gender type by a colon. Rows are not unique: inserting the same string twice
 * stores two rows, and deleteFav removes every row that matches exactly. listFav returns all rows
 * in table order and returns an empty list when none are stored.
 */
package com.torradex.apps.muslim.islamic.names;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AtomicFavouritePersistenceHelper extends SQLiteOpenHelper{
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Values take the form name:MALE. The colon split in the names helper depends on this form.
	 */
	private static final String FAV_COL_NAME = "NAMEGENDER";
	  // Database table
	
	private static final String FAVOURITE_TABLE_NAME = "favorites";
	 private static final String DATABASE_NAME="TempMuslimNamesdb";
	private static final String FAVOURITE_TABLE_CREATE =
	                "CREATE TABLE " + FAVOURITE_TABLE_NAME + " (" +
	                FAV_COL_NAME + " VARCHAR" +
	                ");";
    /**
     * The database opens lazily. The file and table are created through onCreate on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    AtomicFavouritePersistenceHelper(Context context){
    	super(context,DATABASE_NAME, null,DATABASE_VERSION);
    }
    
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(FAVOURITE_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
	
	public void insertFav( String nameWithGenderNotation ) {
    	ContentValues values = new ContentValues( 1 );
    	values.put( FAV_COL_NAME, nameWithGenderNotation );
       getWritableDatabase().insert( FAVOURITE_TABLE_NAME, null, values );
    }

    public void deleteFav( String name ) {
 	   getWritableDatabase().delete( FAVOURITE_TABLE_NAME,
 	         FAV_COL_NAME + "=?", new String[] {
 	         name } );
    }
    /**
     * The cursor is closed before returning, and the returned strings still carry the :TYPE
     * suffix.
     */
    public List<String> listFav() {
        List<String> items = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().query( FAVOURITE_TABLE_NAME,
              new String[] { FAV_COL_NAME }, null, 
              null, null, null, null );
        while( cursor.moveToNext() )
        {
           items.add( cursor.getString(0) );
        }
        cursor.close();
        return items;
     }
	

}
