/*
 * Both getters return the lists themselves, so callers fill them in place; getCatagory in
 * QBankDBAdapter appends one id and one name per category row.
 */
package com.elderio.hindi.shayari.sms.bean;

import java.util.ArrayList;

/**
 * Every category's id and name, in two lists of the same length and order.
 */
public class CategoryBean 
{
	private ArrayList<Integer> shayarId = new ArrayList<Integer>();
	private ArrayList<String> shayarName = new ArrayList<String>();

	public ArrayList<Integer> getShayarId() 
	{
		return shayarId;
	}

	public ArrayList<String> getShayarName() 
	{
		return shayarName;
	}
}
