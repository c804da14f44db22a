// Stand-in for a messaging SDK's RPC client.
package rpc

class RpcClient
