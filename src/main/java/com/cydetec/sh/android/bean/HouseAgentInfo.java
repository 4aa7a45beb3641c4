/*
 * Serializable agent record tied to a house listing through houseSellId. It holds a user code,
 * phone and extension numbers, an avatar, and title and score. It also holds comment, look and
 * general counts, plus int type, status, positionId and display values.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseAgentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String userCode;
    public String extNumber;
	public String houseSellId; //房源ID
	public String userName; //经纪人名称
	public String hostNumber; //经纪人电话
	public int type;
	public String phone; //经纪人手机
	public String avatar; //经纪人头像
	public int commentCount; //点评数量
    public int score;
    public String userTitle;
	public int count;
    public int status;
    public int lookCount;
    public int positionId;
    public int display;
}
