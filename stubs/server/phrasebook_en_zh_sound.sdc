# Sample sound part, served by the stub server (README.md, "Stub server").
# The app downloads and records it; nothing in the app reads its content.
