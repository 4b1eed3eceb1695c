/*
 * Tests assignment rules and security profiles on an agent seeded with one cluster. The first test
 * registers rules ahead of earlier ones, moves a known rule back to the front and removes it. The
 * second builds a profile, attaches one entry to each of its six lists, reads them back and drops
 * them, then checks that dropping the whole profile also empties its lists.
 */
package com._1c.v8.ibis.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.v8.ibis.admin.AgentAdminNotFoundException;
import com._1c.v8.ibis.admin.AssignmentRuleInfo;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.admin.SecurityProfile;
import com._1c.v8.ibis.admin.SecurityProfileAddIn;
import com._1c.v8.ibis.admin.SecurityProfileApplication;
import com._1c.v8.ibis.admin.SecurityProfileCOMClass;
import com._1c.v8.ibis.admin.SecurityProfileExternalModule;
import com._1c.v8.ibis.admin.SecurityProfileInternetResource;
import com._1c.v8.ibis.admin.SecurityProfileVirtualDirectory;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class ProfileTest extends AgentStubCase {

	private static final UUID CLUSTER = UUID.fromString("11111111-0000-0000-0000-000000000001");
	/**
	 * No server is seeded, so rules are expected to be accepted under any server id; a fresh one
	 * is used each run.
	 */
	private static final UUID SERVER = UUID.randomUUID();

	@Override
	protected String seed() {
		return "cluster id=" + CLUSTER;
	}

	@Test
	public void assignmentRules() {
		AssignmentRuleInfo rule = new AssignmentRuleInfo();
		rule.setInfoBaseName("first");
		// Each rule registered here is listed ahead of the earlier ones, so the list reads second,
		// then first.
		UUID firstId = connection.regAssignmentRule(CLUSTER, SERVER, rule, 0);
		// The same object is registered again under a new name and yields a second, distinct rule.
		rule.setInfoBaseName("second");
		UUID secondId = connection.regAssignmentRule(CLUSTER, SERVER, rule, 0);
		List<IAssignmentRuleInfo> rules = connection.getAssignmentRules(CLUSTER, SERVER);
		assertEquals(secondId, rules.get(0).getAssignmentRuleId());
		assertEquals(firstId, rules.get(1).getAssignmentRuleId());
		// registering a known rule moves it instead of adding it again
		assertEquals(firstId, connection.regAssignmentRule(CLUSTER, SERVER, rules.get(1), 0));
		assertEquals(firstId, connection.getAssignmentRules(CLUSTER, SERVER).get(0).getAssignmentRuleId());
		// The moved rule keeps its infobase name.
		assertEquals("first", connection.getAssignmentRuleInfo(CLUSTER, SERVER, firstId).getInfoBaseName());
		connection.applyAssignmentRules(CLUSTER, 1);

		connection.unregAssignmentRule(CLUSTER, SERVER, firstId);
		// Only the second rule remains, and looking up the first throws
		// AgentAdminNotFoundException.
		assertEquals(1, connection.getAssignmentRules(CLUSTER, SERVER).size());
		try {
			connection.getAssignmentRuleInfo(CLUSTER, SERVER, firstId);
			fail("unregistered rule found");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}
	}

	@Test
	public void securityProfilesAndTheirLists() {
		SecurityProfile profile = new SecurityProfile();
		profile.setSPName("p");
		connection.createSecurityProfile(CLUSTER, profile);
		profile.setDescr("replaced");
		// A second create with the same profile name is expected to replace the first, leaving one
		// profile with the new description.
		connection.createSecurityProfile(CLUSTER, profile);
		List<ISecurityProfile> profiles = connection.getSecurityProfiles(CLUSTER);
		assertEquals(1, profiles.size());
		assertEquals("replaced", profiles.get(0).getDescr());

		// Each entry below names its profile through setSPName and is read back through the list
		// of the same kind for profile p.
		SecurityProfileVirtualDirectory directory = new SecurityProfileVirtualDirectory();
		directory.setSPName("p");
		directory.setAlias("dir");
		connection.createSecurityProfileVirtualDirectory(CLUSTER, directory);
		SecurityProfileCOMClass comClass = new SecurityProfileCOMClass();
		comClass.setSPName("p");
		comClass.setName("com");
		connection.createSecurityProfileComClass(CLUSTER, comClass);
		SecurityProfileAddIn addIn = new SecurityProfileAddIn();
		addIn.setSPName("p");
		addIn.setName("addin");
		connection.createSecurityProfileAddIn(CLUSTER, addIn);
		SecurityProfileExternalModule module = new SecurityProfileExternalModule();
		module.setSPName("p");
		module.setName("module");
		connection.createSecurityProfileUnsafeExternalModule(CLUSTER, module);
		SecurityProfileApplication application = new SecurityProfileApplication();
		application.setSPName("p");
		application.setName("app");
		connection.createSecurityProfileApplication(CLUSTER, application);
		SecurityProfileInternetResource resource = new SecurityProfileInternetResource();
		resource.setSPName("p");
		resource.setName("web");
		// The port is the one field besides the name that the read-back checks.
		resource.setPort(443);
		connection.createSecurityProfileInternetResource(CLUSTER, resource);

		assertEquals("dir", connection.getSecurityProfileVirtualDirectories(CLUSTER, "p").get(0).getAlias());
		assertEquals("com", connection.getSecurityProfileComClasses(CLUSTER, "p").get(0).getName());
		assertEquals("addin", connection.getSecurityProfileAddIns(CLUSTER, "p").get(0).getName());
		assertEquals("module", connection.getSecurityProfileUnsafeExternalModules(CLUSTER, "p").get(0).getName());
		assertEquals("app", connection.getSecurityProfileApplications(CLUSTER, "p").get(0).getName());
		assertEquals(443, connection.getSecurityProfileInternetResources(CLUSTER, "p").get(0).getPort());

		// each drop finds its entry, or the agent refuses it
		connection.dropSecurityProfileVirtualDirectory(CLUSTER, "p", "dir");
		connection.dropSecurityProfileComClass(CLUSTER, "p", "com");
		connection.dropSecurityProfileAddIn(CLUSTER, "p", "addin");
		connection.dropSecurityProfileUnsafeExternalModule(CLUSTER, "p", "module");
		connection.dropSecurityProfileApplication(CLUSTER, "p", "app");
		connection.dropSecurityProfileInternetResource(CLUSTER, "p", "web");
		try {
			// The add-in was dropped just above, so this second drop finds nothing.
			connection.dropSecurityProfileAddIn(CLUSTER, "p", "addin");
			fail("dropped add-in dropped again");
		} catch (AgentAdminNotFoundException e) {
			// expected
		}

		// Dropping the profile is expected to take its lists with it: the resource added again
		// here is gone once the profile is.
		connection.createSecurityProfileInternetResource(CLUSTER, resource);
		connection.dropSecurityProfile(CLUSTER, "p");
		assertTrue(connection.getSecurityProfiles(CLUSTER).isEmpty());
		assertTrue(connection.getSecurityProfileInternetResources(CLUSTER, "p").isEmpty());
	}
}
