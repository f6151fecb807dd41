/*
 * Four public static arrays form two lookup tables: cities to STD codes, and countries to dialing
 * codes. The arrays are mutable and shared, so any write changes them for every reader. Within
 * each pair the lengths must stay equal, because a name and its code are tied only by their index.
 */
package cluster.crimefourclub.trueidcallername.Class;

/**
 * The code tables behind the STD and ISD finders' suggestions. Each pair of arrays is
 * index-aligned: citynames[i] has the STD code stdcodes[i], and the country citynames1[i] has the
 * ISD code stdcodes1[i] (without its +).
 */
public class Common {
    /**
     * 56 names in alphabetical order. Inserting a city means inserting its code at the same index
     * in stdcodes, or every later pair shifts.
     */
    public static String[] citynames = {
            "Agra", "Ahmedabad", "Ajmer", "Allahabad", "Amritsar", "Aurangabad", "Bangalore", "Bhopal",
            "Bhubaneswar", "Chandigarh", "Chennai", "Coimbatore", "Cuttack", "Dehradun", "Delhi", "Dhanbad",
            "Faridabad", "Gorakhpur", "Guwahati", "Gwalior", "Hyderabad", "Indore", "Jabalpur", "Jaipur",
            "Jalandhar", "Jammu", "Jamshedpur", "Jodhpur", "Kanpur", "Kochi", "Kolkata", "Kota", "Lucknow",
            "Ludhiana", "Madurai", "Mangalore", "Meerut", "Mumbai", "Mysore", "Nagpur", "Nashik", "Panaji",
            "Patna", "Pune", "Raipur", "Rajkot", "Ranchi", "Shimla", "Srinagar", "Surat",
            "Thiruvananthapuram", "Udaipur", "Vadodara", "Varanasi", "Vijayawada", "Visakhapatnam"
    };

    /**
     * Codes are strings so the leading 0 survives, and their lengths vary: index 14 pairs Delhi
     * with 011, and index 0 pairs Agra with 0562.
     */
    public static String[] stdcodes = {
            "0562", "079", "0145", "0532", "0183", "0240", "080", "0755", "0674", "0172", "044", "0422",
            "0671", "0135", "011", "0326", "0129", "0551", "0361", "0751", "040", "0731", "0761", "0141",
            "0181", "0191", "0657", "0291", "0512", "0484", "033", "0744", "0522", "0161", "0452", "0824",
            "0121", "022", "0821", "0712", "0253", "0832", "0612", "020", "0771", "0281", "0651", "0177",
            "0194", "0261", "0471", "0294", "0265", "0542", "0866", "0891"
    };

    /**
     * 57 countries. Canada (index 8) and United States (index 55) both pair with 1, so a
     * front-to-back search of stdcodes1 for 1 would stop at Canada.
     */
    public static String[] citynames1 = {
            "Afghanistan", "Argentina", "Australia", "Austria", "Bangladesh", "Belgium", "Bhutan", "Brazil",
            "Canada", "China", "Denmark", "Egypt", "Finland", "France", "Germany", "Greece", "Hong Kong",
            "India", "Indonesia", "Iran", "Iraq", "Ireland", "Israel", "Italy", "Japan", "Kenya", "Kuwait",
            "Malaysia", "Maldives", "Mexico", "Myanmar", "Nepal", "Netherlands", "New Zealand", "Nigeria",
            "Norway", "Oman", "Pakistan", "Philippines", "Poland", "Portugal", "Qatar", "Russia",
            "Saudi Arabia", "Singapore", "South Africa", "South Korea", "Spain", "Sri Lanka", "Sweden",
            "Switzerland", "Thailand", "Turkey", "United Arab Emirates", "United Kingdom", "United States",
            "Vietnam"
    };

    /**
     * Index 17 pairs India with 91; the two lists must keep counting in step to hold such pairs.
     */
    public static String[] stdcodes1 = {
            "93", "54", "61", "43", "880", "32", "975", "55", "1", "86", "45", "20", "358", "33", "49", "30",
            "852", "91", "62", "98", "964", "353", "972", "39", "81", "254", "965", "60", "960", "52", "95",
            "977", "31", "64", "234", "47", "968", "92", "63", "48", "351", "974", "7", "966", "65", "27",
            "82", "34", "94", "46", "41", "66", "90", "971", "44", "1", "84"
    };
}
