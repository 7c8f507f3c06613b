/*
 * Holds one name record: index 0 is the name, index 1 its meaning. toString gives the name.
 */
package com.torradex.apps.muslim.islamic.names;

public class AtomicMuslimName {
	private String[] topicDetail;
	public AtomicMuslimName(String[] detail){
		topicDetail = detail;
	}

	public String[] getDetail() {
		return topicDetail;
	}
	public String toString(){
		return topicDetail[0];
	}
	
}
