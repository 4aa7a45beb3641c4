package com.framework.component.module.community.share;

/**
 * What a community share carries.
 */
public class CommunityShareInfo {
}
