/*
 * Receives the grid position and platform of a tapped share-board cell.
 */
package me.sytebex.social_share.listener;

import me.sytebex.social_share.sharetype.ShareType;

public interface ShareBoardItemClickListener {

    void onItemClick(int position, ShareType shareType);

}
