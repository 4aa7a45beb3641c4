package com.framework.component.hotfix;

/**
 * A hot-fix patch was downloaded.
 */
public class PatchUpdateEvent {
}
