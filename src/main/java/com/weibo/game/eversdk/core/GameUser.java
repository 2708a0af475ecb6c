/*
 * Mutable role description that the game fills through setters and passes with each role report.
 * toJson turns it into analytics properties with snake_case keys, and EverSDK keeps the latest one
 * for closing the account.
 */
package com.weibo.game.eversdk.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's role, as the game reports it.
 */
public class GameUser {
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String professionId;
	private String profession;
	private String roleGender;
	/**
	 * Primitive ints, so a level or VIP level that was never set reads as 0 rather than absent.
	 */
	private int roleLevel;
	private String rolePower;
	private int vipLevel;
	private String partyId;
	private String partyName;
	private String partyRoleId;
	private String partyRoleName;
	private String friendList;

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setProfessionId(String professionId) {
		this.professionId = professionId;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setRoleGender(String roleGender) {
		this.roleGender = roleGender;
	}

	/**
	 * Sets roleLevel, which toJson writes under role_level.
	 */
	public void setRolLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRolePower(String rolePower) {
		this.rolePower = rolePower;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setPartyRoleId(String partyRoleId) {
		this.partyRoleId = partyRoleId;
	}

	public void setPartyRoleName(String partyRoleName) {
		this.partyRoleName = partyRoleName;
	}

	public void setFriendList(String friendList) {
		this.friendList = friendList;
	}

	/**
	 * The role's fields as event properties; fields never set are left out.
	 */
	public JSONObject toJson() {
		// putOpt skips null values, so a string that was never set leaves its key out. put always
		// writes the two ints, so role_level and vip_level appear even when they are 0. Example:
		// setting only roleId "r1" gives {"role_id":"r1","role_level":0,"vip_level":0}.
		JSONObject obj = new JSONObject();
		try {
			obj.putOpt("server_id", serverId);
			obj.putOpt("server_name", serverName);
			obj.putOpt("role_id", roleId);
			obj.putOpt("role_name", roleName);
			obj.putOpt("profession_id", professionId);
			obj.putOpt("profession", profession);
			obj.putOpt("role_gender", roleGender);
			obj.put("role_level", roleLevel);
			obj.putOpt("role_power", rolePower);
			obj.put("vip_level", vipLevel);
			obj.putOpt("party_id", partyId);
			obj.putOpt("party_name", partyName);
			obj.putOpt("party_role_id", partyRoleId);
			obj.putOpt("party_role_name", partyRoleName);
			obj.putOpt("friend_list", friendList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
