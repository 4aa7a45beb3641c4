package com.torneza.android.migrate.bean;

import java.io.Serializable;

public class CommunityMigrateCardBean implements Serializable {
}
