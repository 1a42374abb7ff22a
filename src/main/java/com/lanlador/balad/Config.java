/*
 * Holds string constants shared across the app: endpoint addresses, each built by appending a
 * script name to the URL_LOCAL base, and the key strings used for client, business, post, family,
 * document and messaging fields. Nothing here runs logic. Every field is a static final String set
 * from a constant expression, so Java treats each one as a compile-time constant and copies its
 * value into every class that refers to it. A changed value, including the base, therefore takes
 * effect only in classes that are recompiled against it. Several constants share the same string;
 * these are noted where they occur.
 */
package com.lanlador.balad;

public class Config {

    /**
     * Base prefix for every URL_ and DATA_URL_ constant below. It ends in a slash, so a script
     * name is appended with no separator, as in URL_LOCAL + "login_B.php". It must stay declared
     * above those fields, because Java rejects a static initializer that names a later static
     * field by its simple name.
     */
    public static final String URL_LOCAL = "https://app-host.example/api/";

    /**
     * Holds the same string as URL_LOCAL but is a separate constant. The endpoints in this class
     * are built only from URL_LOCAL, so editing this value alone moves none of them.
     */
    public static final String URL_COMMON_KEY = "https://app-host.example/api/";

    /**
     * Client key strings. At runtime only the string value matters, so renaming a constant has no
     * runtime effect, while editing a value changes the key at every use once recompiled. Keys
     * compare case-sensitively, so each value must be kept exactly as written.
     */
    public static final String KEY_CLIENT_USERNAME = "username";
    public static final String KEY_CLIENT_PASSWORD = "password";
    public static final String KEY_CLIENT_F_NAME = "f_name";
    public static final String KEY_CLIENT_M_NAME = "m_name";
    public static final String KEY_CLIENT_L_NAME = "l_name";
    public static final String KEY_CLIENT_MOB = "mob";
    public static final String KEY_CLIENT_TEL = "tel";
    public static final String KEY_CLIENT_EMAIL = "email";
    /**
     * Holds "id", the same string as KEY_ID further down, so the two constants are interchangeable
     * wherever a key is compared.
     */
    public static final String KEY_CLIENT_ID = "id";
    public static final String KEY_CLIENT_JOINING_DATE = "joining_date";
    public static final String KEY_CLIENT_PIC_PATH = "pic_path";
    public static final String KEY_CLIENT_ADDRESS = "address";
    public static final String KEY_CLIENT_GENDER = "client_gender";
    public static final String KEY_CLIENT_BIRTH_DATE = "birth_date";
    public static final String KEY_CLIENT_MOTHER_NAME = "mother_name";

    /**
     * Business key strings. The weekday opening-hour keys are not declared in weekday order, so
     * refer to each by its own constant rather than by position. Mixed-case values such as
     * "business_type_ID" must be kept exactly, because string keys compare case-sensitively.
     */
    public static final String KEY_BUSINESS_FRIDAY = "friday_hours";
    public static final String KEY_BUSINESS_ADDRESS = "business_address";
    public static final String KEY_BUSINESS_SUNDAY = "sunday_hours";
    public static final String KEY_BUSINESS_TYPE_ID = "business_type_ID";
    public static final String KEY_BUSINESS_WEDNESDAY = "wednesday_hours";
    public static final String KEY_BUSINESS_TYPE_NAME = "businesses_name";
    public static final String KEY_BUSINESS_COVER_IMG = "cover";
    public static final String KEY_BUSINESS_SATURDAY = "saturday_hours";
    public static final String KEY_BUSINESS_IS_VERIFIED = "is_verified";
    public static final String KEY_BUSINESS_THURSDAY = "thursday";
    public static final String KEY_BUSINESS_MONDAY = "monday_hours";
    public static final String KEY_BUSINESS_DELIVERY_RADIUS = "delivery_radius";
    public static final String KEY_BUSINESS_TUESDAY = "tuesday_hours";
    public static final String KEY_BUSINESS_COVER_URL = "cover_url";
    public static final String KEY_BUSINESS_BOSS_NAME = "boss_name";
    public static final String KEY_BUSINESS_IS_OWNED = "is_owned";

    /**
     * The Java name reads LASTED while the value is "last_updated"; callers see only the value.
     */
    public static final String KEY_BUSINESS_LASTED_UPDATE = "last_updated";

    /**
     * Post key strings. A JOIN suffix in a constant's name does not appear in its value, as in
     * KEY_POST_TITLE_JOIN, which is just "title". "likes_Count" has a capital letter and must keep
     * it.
     */
    public static final String KEY_POST_CREATE_DATE_JOIN = "post_date";
    public static final String KEY_POST_LOCK_JOIN = "lock_post";
    public static final String KEY_POST_LIKE_COUNT = "likes_Count";
    public static final String KEY_POST_CLASSIFICATION = "classification";
    public static final String KEY_POST_TITLE_JOIN = "title";
    public static final String KEY_POST_TEXT_JOIN = "post_text";
    public static final String KEY_POST_IMG_JOIN = "img_scr";
    public static final String KEY_POST_BUSINESS_ID = "business_id";
    /**
     * A client key that happens to be declared among the post keys; where a constant is declared
     * has no effect on its use.
     */
    public static final String KEY_CLIENT_UNIVERSITY_MAJOR = "university_major";

    public static final String JSON_ARRAY = "result";

    /**
     * These endpoints have no query string. Any parameters must be supplied by the caller; none
     * come from these constants.
     */
    public static final String URL_LOGIN_B = URL_LOCAL + "login_B.php";
    public static final String URL_SELECT_CLIENT_B = URL_LOCAL + "select_clients_B.php";
    public static final String URL_SELECT_GET_TRADE_NAME = URL_LOCAL + "get_trade_name.php";
    public static final String URL_SELECT_POST = URL_LOCAL + "select_posts.php";
    public static final String URL_SELECT_POST_BY_TRADE_NAME = URL_LOCAL + "select_posts_by_TradeName.php";

    public static final String URL_CHECK_CLIENT_ACTIVATION = URL_LOCAL + "check_activation.php";


    public static final String URL_INSERT_CLIENT_B = URL_LOCAL + "insertNewClient_B.php";
    public static final String URL_INSERT_NEW_VERSION = URL_LOCAL + "insert_update.php";


    public static final String URL_CHECK_VERSION = URL_LOCAL + "check_version.php";

    public static final String URL_UPDATE_CLIENT_B = URL_LOCAL + "update_client.php";
    public static final String URL_UPDATE_CLIENT_MOB = URL_LOCAL + "update_client_mob.php";

    public static final String URL_SELECT_UNLISTED_NAMES = URL_LOCAL + "get_unlisted_names.php";
    public static final String URL_CHECK_ACCOUNT_ISDELETED = URL_LOCAL + "check_account_status.php";
    public static final String URL_GET_HOUSEHOLD_CODE = URL_LOCAL + "get_household_code_by_username.php";
    public static final String URL_RESET_PASSWORD = URL_LOCAL + "reset_password.php";
    public static final String URL_CHECK_HOUSEHOLDS_CODE = URL_LOCAL + "get_household_code_by_household.php";
    public static final String URL_VERIFY_CODE = URL_LOCAL + "verify_code.php";
    public static final String URL_INSERT_USER = URL_LOCAL + "insert_user.php";
    public static final String URL_CHANGE_PASSWORD = URL_LOCAL + "change_password.php";
    public static final String URL_SEND_VERIFICATION_CODE = URL_LOCAL + "send_verification_code.php";
    public static final String URL_UPLOAD_CLIENT_PROFILE = URL_LOCAL + "add_profile_img.php";
    public static final String URL_GET_USER_DETAILS = URL_LOCAL + "select_user_details.php";
    /**
     * Resolves to "clientIsDeleted.php", the same address as URL_SOFT_DELETE_CLIENT below, so both
     * names reach one script.
     */
    public static final String URL_CHECK_ACCOUNT = URL_LOCAL + "clientIsDeleted.php";
    public static final String URL_SELECT_CLIENT_ID_BY_USERNAME = URL_LOCAL + "get_client_id.php";

    public static final String URL_INSERT_BUSINESS_B = URL_LOCAL + "insert_Business_B.php";
    /**
     * A constant that ends in "=" is a prefix: the caller appends the value. For example,
     * URL_SELECT_BUSINESS + 42 yields an address ending in "select_business.php?id=42".
     * Concatenation does no URL-encoding, so any appended text containing spaces, "&" or non-ASCII
     * characters must be encoded first.
     */
    public static final String URL_SELECT_BUSINESS = URL_LOCAL + "select_business.php?id=";
    public static final String URL_SELECT_BUSINESS_TYPES = URL_LOCAL + "select_business_type.php?id=";
    public static final String URL_UPDATE_BUSINESS = URL_LOCAL + "update_business.php";
    public static final String URL_SELECT_BUSINESS_ID = URL_LOCAL + "select_last_BisenessID.php";
    public static final String URL_UPDATE_BUSINESS_OWNERSHIP = URL_LOCAL + "update_business_ownership.php";
    public static final String URL_SEARCH_BUSINESS_BY_CLASSIFICATION = URL_LOCAL + "search_business.php";
    /**
     * Expects free text after "search_name=", so the encoding rule above matters most here and for
     * URL_SEARCH_BUSINESS_FOR_ADD.
     */
    public static final String URL_SELECT_CLIENT_NAME = URL_LOCAL + "select_client_ByName.php?search_name=";
    public static final String URL_SELECT_BUSINESS_BY_CLIENT = URL_LOCAL + "select_business_BYclient.php";
    public static final String URL_CHECK_BUSINESS_ID = URL_LOCAL + "checkBusiness.php";
    public static final String URL_CHECK_SYS_UNIT = URL_LOCAL + "check_sys_unit.php";
    public static final String URL_COUNT_BUSINESS = URL_LOCAL + "count_business_by_client.php";
    public static final String URL_SEARCH_BUSINESS_FOR_ADD = URL_LOCAL + "search_business4Add.php?name=";
    /**
     * Another "?id=" prefix. Without an appended id the request carries an empty id parameter.
     */
    public static final String URL_DELETE_USER = URL_LOCAL + "delete_user.php?id=";
    public static final String URL_SELECT_STATIS_DEGREES = URL_LOCAL + "select_statis_degrees.php";
    public static final String URL_UPDATE_STATIS = URL_LOCAL + "update_statis.php";


    public static final String URL_FAMILY_SUM = URL_LOCAL + "family_sum.php";
    public static final String URL_SELECT_FAMILY_BY_NAME = URL_LOCAL + "select_family_ByName.php";
    public static final String URL_INSERT_STATIS = URL_LOCAL + "insert_statis.php";
    public static final String URL_STATIS = URL_LOCAL + "statis.php";
    public static final String URL_SELECT_FAMILY_STATIS_FILTERS = URL_LOCAL + "select_family_statis_filter.php";
    public static final String URL_SELECT_ALL_STATIS_FILTERS = URL_LOCAL + "select_All_Statis_filter.php";

    /**
     * Same string as KEY_CLIENT_ID ("id").
     */
    public static final String KEY_ID = "id";

    public static final String URL_UPLOAD_BUSINESS_COVER = URL_LOCAL + "upload_business_cover.php";

    public static final String KEY_BUSINESS_AVERAGE_RATING = "average_rating";
    public static final String KEY_BUSINESS_DETAIL_VIEWS = "details_view";

    /**
     * DATA_URL_ constants are built from the same base and are also "?id=" prefixes that need a
     * value appended.
     */
    public static final String DATA_URL_SELECT_IMAGE = URL_LOCAL + "select_image.php?id=";
    public static final String DATA_URL_DELETE_IMAGE = URL_LOCAL + "delete_photo.php?id=";
    public final static String KEY_CLIENT_ACCOUNT_TYPE = "account_type";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_PWD = "pwd";

    /**
     * Same address as URL_UPLOAD_POSTS_COVER declared further down; either name reaches the same
     * script.
     */
    public static final String URL_UPLOAD_POST_COVER = URL_LOCAL + "upload_posts_cover.php";
    public static final String URL_INSERT_POST = URL_LOCAL + "insert_post.php";
    public static final String URL_DELETE_POST = URL_LOCAL + "delete_post.php?id=";
    public static final String URL_DELETE_OLD_POSTS = URL_LOCAL+"delete_old_posts.php";
    public static final String URL_UPDATE_POST = URL_LOCAL + "update_post2.php";
    public static final String URL_SELECT_POST_ID = URL_LOCAL + "select_post_ID.php?id=";
    public static final String URL_UPDATE_CHAN_IMG = URL_LOCAL + "update_chan_img.php?id=";
    /**
     * A path prefix under "uploads/" rather than a script. The caller appends the rest of a file
     * name, which lands directly after "chan_".
     */
    public static final String URL_CHAN_IMAGES = URL_LOCAL + "uploads/chan_";
    public static final String URL_DELETE_BUSINESS = URL_LOCAL + "delete_business.php?id=";
    public static final String URL_SELECT_ALL_CLIENT = URL_LOCAL + "select_All_clients.php";
    public static final String URL_GET_NEW_CLIENT = URL_LOCAL + "get_new_clients.php";
    public static final String URL_ADMIN_UPDATE_CLIENT_B = URL_LOCAL + "Admin_Update_Client.php";
    public static final String URL_EXPORT_STATIS_FILTERS = URL_LOCAL + "export_statis.php";

    public static final String URL_EXPORT_STATIS_PDF = URL_LOCAL + "export_statis_pdf.php";
    public static final String URL_SELECT_ALL_STATIS_PDF = URL_LOCAL + "select_pdf_statis.php";
    public static final String URL_CLIENTS_COUNT_B = URL_LOCAL + "count_clients.php";
    public static final String URL_UPDATE_DETAILS_VIEW = URL_LOCAL + "update_details_view.php";
    public static final String URL_UPDATE_OWNED = URL_LOCAL + "update_owned.php?id=";

    public static final String URL_SEARCH_STATIS = URL_LOCAL + "search_statis.php";
    public static final String URL_SELECT_ALL_STATIS = URL_LOCAL + "select_all_statis.php";
    public static final String URL_SELECT_ALL_STATIS_UNLIMIT = URL_LOCAL + "select_all_statis_Unlimit.php";
    /**
     * Same address as URL_CHECK_ACCOUNT above.
     */
    public static final String URL_SOFT_DELETE_CLIENT = URL_LOCAL + "clientIsDeleted.php";
    public static final String URL_ADMIN_TYPE_ACCOUNT = URL_LOCAL + "admin_vary_account_type.php";
    public static final String URL_ADMIN_FORCE_RESET = URL_LOCAL + "admin_force_reset_password.php";
    public static final String URL_ADD_QUIZ = URL_LOCAL + "add_quiz_question.php";
    public static final String URL_UPDATE_QUIZ = URL_LOCAL + "update_quiz_question.php";
    public static final String URL_UPDATE_VIEWS_COUNT = URL_LOCAL + "update_views_count.php";
    public static final String URL_INCREMENT_OPEN_COUNT = URL_LOCAL + "increment_open_count3.php";
    /**
     * Identical to URL_UPLOAD_POST_COVER, so changing one without the other makes the two names
     * point to different scripts.
     */
    public static final String URL_UPLOAD_POSTS_COVER = URL_LOCAL + "upload_posts_cover.php";
    public static final String URL_GET_QUIZ = URL_LOCAL + "get_question.php";
    public static final String URL_GET_ALL_QUIZ = URL_LOCAL + "get_all_quiz_questions.php";
    public static final String KEY_CLIENT_ACCOUNT_STATEMENT = "account_statement";
    public static final String URL_SELECT_ALL_STATIS_BY_ID = URL_LOCAL + "select_statisById.php";
    public static final String URL_REGISTER_POST_VIEW = URL_LOCAL + "register_post_view.php";
    /**
     * "Importance_Degree" starts with capitals, unlike the neighbouring keys, and must stay that
     * way for case-sensitive lookups.
     */
    public static final String KEY_IMPORTANCE = "Importance_Degree";
    public static final String KEY_IMPORTANCE_LEVEL_JOIN = "importance_level";
    public static final String KEY_VISIBLE_JOIN = "visible";

    //   family members keys
    public static final String KEY_H_FIRST_NAME = "h_first_name";
    /**
     * Family-member keys. Some Java names differ from their values (KEY_NOTS holds "notes"), so
     * copy the value, not the constant name, when matching data.
     */
    public static final String KEY_H_MIDDLE_NAME = "h_middle_name";
    public static final String KEY_H_LAST_NAME = "h_last_name";
    public static final String KEY_H_BIRTHDATE = "h_birth_date";
    public static final String KEY_H_MOTHER_NAME = "h_mother_name";
    public static final String KEY_W_FIRST_NAME = "w_first_name";
    public static final String KEY_W_FATHER_NAME = "w_father_name";
    public static final String KEY_W_LAST_NAME = "w_last_name";
    public static final String KEY_HEALTH = "health";
    public static final String KEY_JOB = "job";
    public static final String KEY_WOMEN_HEAD = "women_head";
    public static final String KEY_ORFANS = "orfans";
    public static final String KEY_INJURED = "injured";
    public static final String KEY_NOTS = "notes";
    public static final String KEY_TOTAL_FAMILY_MEMBERS = "total_family_members";
    public static final String KEY_STREET_NAME = "street_name";
    public static final String KEY_CLIENT_INTERESTS = "interests";
    public static final String KEY_CLIENT_PROFESSION = "profession";
    public static final String KEY_CLIENT_EDUCATION_LEVEL = "educational_level";
    public static final String KEY_CLIENT_MOB2 = "mob2";
    public static final String KEY_CLIENT_ADDITIONAL_DESCRIPTION = "additional_description";

    //   business keys
    public final static String KEY_BUSINESS_PAYMENT = "payment";
    /**
     * KEY_CLIENT_FORGIN_ID holds "client_id", a client reference key declared in this business
     * group; its value differs from KEY_CLIENT_ID ("id").
     */
    public final static String KEY_BUSINESS_OPEN_COUNT = "open_business_count";
    public final static String KEY_BUSINESS_VIEWS_COUNT = "views_count";
    public final static String KEY_CLIENT_FORGIN_ID = "client_id";
    public final static String KEY_BUSINESS_TRADE_NAME = "trade_name";
    public final static String KEY_BUSINESS_DESCRIPTION = "description";
    public final static String KEY_BUSINESS_DELIVERY_AVAILABLE = "delivery_available";
    public final static String KEY_BUSINESS_LONGITUDE = "longitude";
    public final static String KEY_BUSINESS_LATITUDE = "latitude";
    public final static String KEY_BUSINESS_ACCEPTS_APPOINTMENTS = "accepts_appointments";
    public final static String  KEY_BUSINESS_LOCATION  ="business_location";

    /**
     * Unlike the other endpoints, this value has no ".php" suffix.
     */
    public static final String URL_SAVE_TOKEN = URL_LOCAL + "save_token";


    public static final String URL_INSERT_BUSINESS_TYPE = URL_LOCAL + "insert_business_type.php";

    public static final String URL_GET_CATEGORIES = URL_LOCAL + "get_business_categories.php";
    /**
     * Resolves to "get_business_conversations.php", the same address as
     * URL_GET_BUSINESS_CONVERSATIONS below. The constant's name does not change what that script
     * does.
     */
    public static final String URL_GET_OR_CREATE_CONVERSATION = URL_LOCAL + "get_business_conversations.php";

    public static final String URL_VERIFY_OWNERSHIP = URL_LOCAL+"verify_business_ownership.php";

    public static final String KEY_DOCUMENT_TYPE="document_type";
    public static final String KEY_DOCUMENT_NUMBER="document_number";
    public static final String KEY_DOCUMENT_TYPE_NAME="document_type_name";

    public static final String URL_GET_SMS_CODE = URL_LOCAL+"get_sms_code.php";

//       Messsaging and conversation section

    public static final String URL_GET_MESSAGES = URL_LOCAL + "get_messages.php";
    /**
     * Messaging endpoints. All are plain addresses with no query prefix, so the caller supplies
     * every parameter.
     */
    public static final String URL_SEND_MESSAGE = URL_LOCAL + "send_message.php";
    public static final String URL_CREATE_CONVERSATION = URL_LOCAL + "create_conversation.php";
    public static final String URL_GET_BUSINESS_CONVERSATIONS = URL_LOCAL + "get_business_conversations.php";

    public static final String URL_GET_POST_FOR_CACHE = URL_LOCAL + "get_posts.php";

    public static final String URL_SUBMIT_ANSWER = URL_LOCAL+"send_answer.php";
}
