package com.torneza.android.migrate.bean;

public class CommunityMigrateCardBean implements java.io.Serializable {
}
