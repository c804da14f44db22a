// Stand-in for Compose's FontFamily.Resolver (renamed); only passed along.
package k1

interface e_2
