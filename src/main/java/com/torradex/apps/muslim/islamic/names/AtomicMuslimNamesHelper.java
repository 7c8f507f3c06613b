/*
 * Loads the boy and girl name lists from encrypted assets once per process, and keeps favourites
 * in memory alongside the database. getInstance builds the single instance on its first call. The
 * constructor reads both lists before loading favourites, because each stored name:TYPE string is
 * resolved against those lists. To decrypt a list, the helper first reads a key from an encrypted
 * key asset, whose password is a digest of the app's signing certificate. getRandomName picks
 * between the two lists with even odds.
 */
package com.torradex.apps.muslim.islamic.names;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AtomicMuslimNamesHelper{
	/**
	 * Created on the first getInstance call and kept for the process. The context passed on that
	 * call is the one kept for asset and package access.
	 */
	private static AtomicMuslimNamesHelper singleinstance;
	private List<AtomicMuslimName> boyNames = null;
	private List<AtomicMuslimName> girlNames = null;
	private AtomicFavouritePersistenceHelper favouritePersistenceHelper = null;
	private List<AtomicMuslimName> favouriteNames = null;
	private Context context;
	private AtomicMuslimNamesHelper(Context context){
		this.context = context;
		this.favouritePersistenceHelper = new AtomicFavouritePersistenceHelper(context);
		init();
		this.loadFavourites();
	}
	private void loadFavourites() {
		List<String> listFav = this.favouritePersistenceHelper.listFav();
		this.favouriteNames = new ArrayList<AtomicMuslimName>(listFav.size());
		for (String nameWithGender : listFav) {
			String[] split = nameWithGender.split(":");
			// Part 0 is the name and part 1 the type, and anything other than MALE is looked up
			// among girl names. findName returns null when the name is absent, and that value is
			// added as it is.
			AtomicMuslimName detail = split[1].equals("MALE")?findName(split[0],this.boyNames):findName(split[0],this.girlNames);
			this.favouriteNames.add(detail);
		}
	}
	public List<AtomicMuslimName> getFavourites(){
		return this.favouriteNames;
	}
	/**
	 * Memory and database are updated together so the list screens and stored rows stay in step.
	 * The same name can be added more than once.
	 */
	public void addFavourite(AtomicMuslimName name,String type) {
		this.favouriteNames.add(name);
		this.favouritePersistenceHelper.insertFav(name.getDetail()[0]+":"+type);
	}
	/**
	 * AtomicMuslimName does not override equals, so contains compares identity, and only instances
	 * from the loaded lists match.
	 */
	public boolean isFavourite(AtomicMuslimName name) {
		return this.favouriteNames.contains(name);
	}
	/**
	 * List.remove drops the first matching instance, while the database delete drops every row
	 * with that exact string.
	 */
	public void removeFavourite(AtomicMuslimName name,String type) {
		this.favouriteNames.remove(name);
		this.favouritePersistenceHelper.deleteFav(name.getDetail()[0]+":"+type);
	}

	private AtomicMuslimName findName(String name, List<AtomicMuslimName> names) {
		for (AtomicMuslimName atomicMuslimName : names) {
			String[] detail = atomicMuslimName.getDetail();
			if(detail[0].equals(name)) return atomicMuslimName;
		}
		return null;
	}
	/**
	 * This is not synchronised. All shown callers run it from an activity's onCreate.
	 */
	public static AtomicMuslimNamesHelper getInstance(Context context){
		if(singleinstance==null){
			singleinstance = new AtomicMuslimNamesHelper(context);
		}
		return singleinstance;
	}
	/**
	 * nextInt(2) returns 0 or 1, so each list is equally likely whatever its size, and each name
	 * within the chosen list is equally likely. The result holds the name, a meaning line and a
	 * gender label.
	 */
	public String[] getRandomName() {
		String[] rando = new String[3];
		Random ran  = new Random();
		int nextInt = ran.nextInt(2);
		String[] choosenDetails =null; 
		if(nextInt==0){
			//select female name
			int nextInt2 = ran.nextInt(girlNames.size());
			 choosenDetails = girlNames.get(nextInt2).getDetail();
			rando[0] = choosenDetails[0];
			rando[1] = "Meaning: "+choosenDetails[1];
			rando[2] = "(Girl Name)";
		}
		else{
			//select male name
			int nextInt2 = ran.nextInt(boyNames.size());
			 choosenDetails = boyNames.get(nextInt2).getDetail();
			rando[0] = choosenDetails[0];
			rando[1] = "Meaning: "+choosenDetails[1];
			rando[2] = "(Boy Name)";
		}
		return rando;
	}
	/**
	 * Each asset is a Java serialization stream whose second object is a list of string arrays. If
	 * reading fails, the exception is printed and any list not yet built stays null.
	 */
	private void init() {
		InputStream is = null;
		try {
			is = this.getDecryptedAssetStream("boynamesenc",this.getKey());
			ObjectInputStream ois = new ObjectInputStream(is);
			// the first stored object is skipped; the name list follows it
			Object putt = ois.readObject();
			putt = ois.readObject();
			List<String[]> list = (List<String[]>) putt;
			ois.close();
			boyNames = new ArrayList<AtomicMuslimName>(list.size());
			for (String[] strings : list) {
				this.boyNames.add(new AtomicMuslimName(strings));
			}

			is = this.getDecryptedAssetStream("girlnamesenc",this.getKey());
		    ois = new ObjectInputStream(is);
			putt = ois.readObject();
			putt = ois.readObject();
			list = (List<String[]>) putt;
			ois.close();
			girlNames = new ArrayList<AtomicMuslimName>(list.size());
			for (String[] strings : list) {
				this.girlNames.add(new AtomicMuslimName(strings));
			}

		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}		
	}

	
/**
 * Builds a DES cipher from the key string's bytes and wraps the asset stream so that data decrypts
 * as it is read. DESKeySpec uses the first 8 bytes and throws InvalidKeyException for a shorter
 * key. Any caught failure returns null.
 */
private InputStream getDecryptedAssetStream(String filePath,String key) {
		
		
		try {
			byte[] keyAsBytes = key.getBytes();
			DESKeySpec myDesKeySpec = new DESKeySpec(keyAsBytes);
			SecretKey mySecretKey;
			SecretKeyFactory myKeyFactory = SecretKeyFactory.getInstance("DES");
			mySecretKey = myKeyFactory.generateSecret(myDesKeySpec);
			Cipher decipher = Cipher.getInstance("DES");
			decipher.init(Cipher.DECRYPT_MODE,mySecretKey);
			return new CipherInputStream(context.getAssets().open(filePath), decipher);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	public List<AtomicMuslimName> getMaleNames() {
		return boyNames;
	}
	public List<AtomicMuslimName> getFemaleNames() {
		return this.girlNames;
	}
	/**
	 * Tries the key1 asset first and falls back to key2 when that gives null.
	 */
	private String getKey(){
		String key = this.readKey( "key1");
		if(key==null){
			key = this.readKey( "key2");
		}
		return key;
	}
	/**
	 * The key asset is decrypted with the certificate digest as its password and holds one
	 * serialized String.
	 */
	private String readKey( String keyName) {
	       InputStream is = null;
		try {
			is = this.getDecryptedAssetStream(keyName, this.getHash());
			ObjectInputStream ois = new ObjectInputStream(is);
			Object keyAr = ois.readObject();
	        return (String)keyAr;
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;

	}
	// Base64 SHA digest of the app's signing certificate, used to decrypt the key assets
	private String getHash() {
		String result = null;
		try {
			PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES);
		    // With several signatures only the last digest is kept. Base64 flag 0 is DEFAULT,
		    // which appends a line break that becomes part of the password.
		    for (Signature signature : info.signatures) {
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        result=Base64.encodeToString(md.digest(),0);
		    }
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
		// This is null if the package lookup or the digest algorithm fails.
		return result;
	}
}
