// Stand-in for the umeng share SDK's share board entry.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;
    public String mShowWord;
}
