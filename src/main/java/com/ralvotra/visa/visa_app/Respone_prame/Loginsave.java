package com.ralvotra.visa.visa_app.Respone_prame;

/**
 * One userLogin row; userId is an int written as text.
 */
public class Loginsave {

    public String userId;

    public String username;

    public String userpin;

    public String useremail;

    public String usermobile;

    public String usermobilecode;
}
