package com._1c.v8.ibis.example;

import com._1c.v8.ibis.admin.ClusterInfo;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.client.AgentAdminConnector;

import java.util.List;

/**
 * A caller's part: connects to the agent at the host and port given as arguments, registers a
 * cluster when there is none, and prints the clusters.
 */
public final class AgentAdminExample {

	public static void main(String[] args) {
		// With no arguments the example uses the local host and port 15450; a second argument that
		// is not a number fails in Integer.parseInt.
		String host = args.length > 0 ? args[0] : "127.0.0.1";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 15450;

		// 5000 is the connect timeout that the connector is built with.
		AgentAdminConnector connector = new AgentAdminConnector(5000);
		try {
			IAgentAdminConnection connection = connector.connect(host, port);
			connection.authenticateAgent("", "");
			// A cluster is registered only when the agent lists none, so running again adds no
			// second one.
			if (connection.getClusters().isEmpty()) {
				ClusterInfo cluster = new ClusterInfo();
				cluster.setName("Example cluster");
				cluster.setHostName(host);
				cluster.setMainPort(1541);
				connection.regCluster(cluster);
			}
			// Listed again so that a cluster registered above is printed too.
			List<IClusterInfo> clusters = connection.getClusters();
			System.out.println("Clusters at " + host + ":" + port + ":");
			for (IClusterInfo cluster : clusters) {
				System.out.println("  " + cluster.getClusterId() + " " + cluster.getName() + " "
						+ cluster.getHostName() + ":" + cluster.getMainPort());
			}
			connector.close(connection);
		} finally {
			// Runs whether or not a call above throws.
			connector.shutdown();
		}
	}
}
