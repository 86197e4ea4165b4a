/*
 * Describes one settings entry whose key, name and module id come from its nested Modules object
 * whenever that object is set, and from its own fields otherwise. While a module is set, the
 * setters ignore their argument and copy the module's value instead, so call order matters:
 * setKey("b") after setModule stores the module's key, while setKey("b") before it stores "b".
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsModule{

	@SerializedName("groups")
	@Expose
	private List<Groups> groups = null;

	@SerializedName("module")
	@Expose
	private Modules module;
	@SerializedName("id")
	@Expose
	private Long id;

	private String key;

	private String name;

	private Long orgId;

	private Long moduleId;

	public SettingsModule() {
	}

	public Long getId() {
		return id == null ? 0 : id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getModuleId() {
		// With a module present its id wins; otherwise a null moduleId reads as 0L.
		return module != null ? module.getId() : (moduleId == null ? 0 : moduleId);
	}

	public void setModuleId(Long moduleId) {
		if (module != null)
			this.moduleId = module.getId();
		else
			this.moduleId = moduleId;
	}

	public String getKey() {
		// Once module is set back to null, the earlier stored key shows through again.
		return module != null ? module.getKey() : key;
	}

	public void setKey(String key) {
		if (module != null)
			this.key = module.getKey();
		else
			this.key = key;
	}

	public String getName() {
		return module != null ? module.getName() : name;
	}

	public void setName(String name) {
		if (module != null)
			this.name = module.getName();
		else
			this.name = name;
	}

	public Long getOrgId() {
		// Null reads as 0L.
		return orgId == null ? 0 : orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Modules getModule() {
		return module;
	}

	public void setModule(Modules module) {
		this.module = module;
	}

	public List<Groups> getGroups() {
		return groups;
	}

	public void setGroups(List<Groups> groups) {
		this.groups = groups;
	}


}
