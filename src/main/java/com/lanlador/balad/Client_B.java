/*
 * Holds one client's profile as mutable string fields plus an integer id. Three constructors fill
 * three different field sets: a short record with an SMS code, a profile keyed by username, and a
 * full account record that adds password and joining date. Fields that a constructor does not take
 * stay null until a setter fills them. Client_Main_Activity builds one instance per JSON row with
 * the third constructor and hands the list to its adapter.
 */
package com.lanlador.balad;

public class Client_B {

    /**
     * Non-null only for objects built with the five-argument constructor; the other two
     * constructors leave it null, and no other code in this class assigns it.
     */
    public String getSmsCode() {
        return smsCode;
    }

    /**
     * Numeric key, filled from the integer "id" of each JSON row in Client_Main_Activity.
     */
    private int id;
    private String f_name, l_name, mob, smsCode;
    /**
     * Every profile value is kept as a raw string, including birth_date, account_type and
     * clientGender; nothing here parses or checks them, so a date stays in whatever form the
     * caller passed.
     */
    private String m_name, mother_name, additional_description, birth_date, mob2, tel, email, address, educational_level,
            university_major, profession, interests, account_type, account_statement,pic_path,clientGender;
    /**
     * password and Joining_date are set only by the last constructor or by their setters.
     */
    private String username, password, Joining_date;
//    Client with sms code
    public Client_B(int id, String f_name, String l_name, String mob, String smsCode) {
        // Short form: every field other than these five, including username and password, stays
        // null, so profile getters return null on such objects.
        this.id = id;
        this.f_name = f_name;
        this.l_name = l_name;
        this.mob = mob;
        this.smsCode = smsCode;
    }

    // client's info

    public Client_B(int id, String f_name, String m_name, String l_name, String mother_name,
                    String additional_description, String birth_date, String mob, String mob2
            , String tel, String email, String address, String educational_level,
                    String university_major, String profession, String interests, String account_type,
                    String account_statement,String pic_path,String clientGender,String username) {
        // Profile form: password, Joining_date and smsCode stay null. Here l_name follows m_name
        // and username comes last, unlike the third constructor, where username and password sit
        // right after birth_date.
        this.id = id;
        this.f_name = f_name;
        this.m_name = m_name;
        this.l_name = l_name;
        this.mother_name=mother_name;
        this.additional_description=additional_description;
        this.birth_date=birth_date;
        this.mob = mob;
        this.mob2 = mob2;
        this.tel=tel;
        this.email=email;
        this.address=address;
        this.educational_level=educational_level;
        this.university_major=university_major;
        this.profession=profession;
        this.interests=interests;
        this.account_type=account_type;
        this.account_statement=account_statement;
        this.pic_path=pic_path;
        this.clientGender=clientGender;
        this.username = username;
    }

    /**
     * Full account form, used by Client_Main_Activity.showJSON for each row. Username and password
     * come after birth_date, and Joining_date sits between account_type and account_statement.
     * Callers must keep this exact order: the parameters are all Strings, so a swapped pair still
     * compiles and silently stores values in the wrong fields.
     */
    public Client_B(int id, String f_name, String m_name, String l_name, String mother_name,
                    String additional_description, String birth_date, String username,
                    String password, String mob, String mob2, String tel, String email, String address,
                    String educational_level, String university_major, String profession,
                    String interests, String account_type, String Joining_date,
                    String account_statement,String pic_path,String clientGender) {
        this.id = id;
        this.f_name = f_name;
        this.m_name = m_name;
        this.l_name = l_name;
        this.mother_name = mother_name;
        this.additional_description = additional_description;
        this.birth_date = birth_date;
        this.username = username;
        this.password = password;
        this.mob = mob;
        this.mob2 = mob2;
        this.tel = tel;
        this.email = email;
        this.address = address;
        this.educational_level = educational_level;
        this.university_major = university_major;
        this.profession = profession;
        this.interests = interests;
        this.account_type = account_type;
        this.Joining_date = Joining_date;
        this.account_statement = account_statement;
        this.pic_path = pic_path;
        this.clientGender=clientGender;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters change the object in place without checks; null or empty values are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getF_name() {
        return f_name;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getL_name() {
        return l_name;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getAdditional_description() {
        return additional_description;
    }

    public void setAdditional_description(String additional_description) {
        this.additional_description = additional_description;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMob() {
        return mob;
    }

    public String getMob2() {
        return mob2;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public void setMob2(String mob2) {
        this.mob2 = mob2;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEducational_level() {
        return educational_level;
    }

    public void setEducational_level(String educational_level) {
        this.educational_level = educational_level;
    }

    public String getUniversity_major() {
        return university_major;
    }

    public void setUniversity_major(String university_major) {
        this.university_major = university_major;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getJoining_date() {
        return Joining_date;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so the
     * plain assignment writes the field without needing this.
     */
    public void setJoining_date(String joining_date) {
        Joining_date = joining_date;
    }

    public String getAccount_statement() {
        return account_statement;
    }

    public void setAccount_statement(String account_statement) {
        this.account_statement = account_statement;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }
}
