/*
 * Holds one user's insurance entry as five strings: user id, name, nationality, passport number
 * and date of birth. It can only be built with all five values, though setters allow later
 * changes.
 */
package com.ralvotra.visa.visa_app;

public class Insuranceusertlist_save {
   
	private String Userid;
	private String Name;
	private String Nationality;
	private String PassportNo;
	private String DOB;
	/**
	 * Date of birth comes before passport number here, matching Insuranceusertlist. Swapping the
	 * two string arguments would not be caught when compiling.
	 */
	public Insuranceusertlist_save(String Userid,String Name,String Nationality,String DOB,String PassportNo){
		this.Userid= Userid;
		this.Name = Name;
		this.Nationality=Nationality;
		this.DOB=DOB;
		this.PassportNo=PassportNo;
	}

	public String getUserid() {
		return Userid;
	}
	
	public void setUserid(String Userid) {
		this.Userid = Userid;
	
	}
	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}
	
	public String getNationality() {
		return Nationality;
	}

	public void setNationality(String Nationality) {
		this.Nationality = Nationality;
	}
	
	public String getPassportNo() {
		return PassportNo;
	}

	public void setPassportNo(String PassportNo) {
		this.PassportNo = PassportNo;
	}
	
	public String getDOB() {
		return DOB;
	}

	public void setDOB(String DOB) {
		this.DOB= DOB;
	}

	
	
}
