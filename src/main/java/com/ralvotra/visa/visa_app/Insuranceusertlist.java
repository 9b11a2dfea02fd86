/*
 * Holds one traveller's details as six plain strings. It is filled either by the six-argument
 * constructor or by the empty constructor followed by setters. The adapter in this document reads
 * only name, nationality id, date of birth and passport number. No field is validated or
 * formatted.
 */
package com.ralvotra.visa.visa_app;

public class Insuranceusertlist {
   
	private String memberDetailsId;
	private String first_name;
	private String nationality_id;
	private String passport_number;
	private String date_of_birth;
	private String gender;
	public Insuranceusertlist(){
		
	}
	
	/**
	 * The argument order puts date of birth before passport number. Since both are strings,
	 * passing them the other way round compiles but stores each value in the other's field.
	 */
	public Insuranceusertlist(String memberDetailsId,String first_name,String nationality_id,String date_of_birth,String passport_number,String gender){
		this.memberDetailsId= memberDetailsId;
		this.first_name = first_name;
		this.nationality_id=nationality_id;
		this.date_of_birth=date_of_birth;
		this.passport_number=passport_number;
		this.gender=gender;
	}
    
	
	/**
	 * The member id and gender are carried along, but the adapter in this document reads neither.
	 */
	public String getmemberDetailsId() {
		return memberDetailsId;
	}
	
	public void setmemberDetailsId(String member_details_ID) {
		this.memberDetailsId = member_details_ID;
	
	}
	
	public String getfirst_name() {
		return first_name;
	}

	public void setfirst_name(String first_name) {
		this.first_name = first_name;
	}
	
	public String getnationality_id() {
		return nationality_id;
	}

	public void setnationality_id(String nationality_id) {
		this.nationality_id = nationality_id;
	}
	
	
	public String getpassport_number() {
		return passport_number;
	}

	public void setpassport_number(String passport_number) {
		this.passport_number = passport_number;
	}

	public String getdate_of_birth() {
		return date_of_birth;
	}

	public void setdate_of_birth(String date_of_birth) {
		this.date_of_birth= date_of_birth;
	}

	public String getgender() {
		return gender;
	}

	public void setgender(String gender) {
		this.gender= gender;
	}
	
}
